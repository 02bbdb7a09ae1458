/*
 * Shows the outcome of a compression run. It hides the progress overlay, picks a success or
 * failure toast from the busy flag, and starts the result screen with outputName and outputPath as
 * extras. All of these are read from the PhotoCompressActivity in wrapper.owner, and the worker
 * thread in CompressActionClickListener writes those three fields.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.ScreenCallbacks;
import android.view.View;
import android.widget.Toast;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.compress.PhotoCompressActivity;
import com.galnonex.brzyeec.act.compress.PhotoCompressResultActivity;
import com.safedk.android.utils.Logger;

/**
 * {@link Runnable} that hides the progress overlay of
 * {@link PhotoCompressActivity}, toasts the compression outcome and opens
 * {@link PhotoCompressResultActivity} with the result data and path. Both
 * values of {@code action} do the same.
 */
public final class CompressResultRunnable implements Runnable {

    /**
     * Every use casts wrapper.owner to PhotoCompressActivity, so it must hold that activity or a
     * ClassCastException follows.
     */
    public final ScreenCallbacks wrapper;
    public final int action;

    public CompressResultRunnable(ScreenCallbacks wrapper, int action) {
        this.action = action;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        switch (action) {
            default: {
                ((PhotoCompressActivity) wrapper.owner).progressLayout.setVisibility(View.GONE);
                // busy is true only when the worker finished saving and measuring; an IOException,
                // or a thread that stopped early, leaves it false.
                if (((PhotoCompressActivity) wrapper.owner).busy) {
                    Toast.makeText(((PhotoCompressActivity) wrapper.owner), ((PhotoCompressActivity) wrapper.owner).getString(R.string.toast_compress_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(((PhotoCompressActivity) wrapper.owner), ((PhotoCompressActivity) wrapper.owner).getString(R.string.toast_compress_failed), Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent((PhotoCompressActivity) wrapper.owner, PhotoCompressResultActivity.class);
                // outputName and outputPath are written only on the success path, so after a
                // failure these extras carry whatever the fields held before, which may be null.
                intent.putExtra("data", ((PhotoCompressActivity) wrapper.owner).outputName);
                intent.putExtra("path", ((PhotoCompressActivity) wrapper.owner).outputPath);
                // Goes through startActivityLogged, which logs the call before starting the
                // activity.
                startActivityLogged((PhotoCompressActivity) wrapper.owner, intent);
                break;
            }
            case 0: {
                ((PhotoCompressActivity) wrapper.owner).progressLayout.setVisibility(View.GONE);
                if (((PhotoCompressActivity) wrapper.owner).busy) {
                    Toast.makeText(((PhotoCompressActivity) wrapper.owner), ((PhotoCompressActivity) wrapper.owner).getString(R.string.toast_compress_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(((PhotoCompressActivity) wrapper.owner), ((PhotoCompressActivity) wrapper.owner).getString(R.string.toast_compress_failed), Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent((PhotoCompressActivity) wrapper.owner, PhotoCompressResultActivity.class);
                intent.putExtra("data", ((PhotoCompressActivity) wrapper.owner).outputName);
                intent.putExtra("path", ((PhotoCompressActivity) wrapper.owner).outputPath);
                startActivityLogged((PhotoCompressActivity) wrapper.owner, intent);
                break;
            }
        }
    }

    /**
     * Writes a fixed log line through Logger.d first, so even a null intent is logged, though it
     * then starts nothing.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
