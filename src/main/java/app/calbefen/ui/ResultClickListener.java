/*
 * Handles a click on one result-screen button and picks the action by the kind given at
 * construction, so each button needs its own instance. Every launching branch goes through
 * startActivityLogged with an explicit intent built from the activity.
 */
package app.calbefen.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;
import com.galnonex.brzyeec.act.dupimg.CalbeFenReusltActivity;
import com.galnonex.brzyeec.broswer.BZActivity;
import com.galnonex.brzyeec.neact.spk.AMZSpeakerB;
import com.safedk.android.utils.Logger;

/**
 * Click dispatcher for CalbeFenReusltActivity. kind constants:
 *   0 → finish()
 *   1 → startActivity(MultiPhotoCompressActivity)
 *   2 → startActivity(AMZSpeakerB)
 *   other → startActivity(BZActivity)
 */
public final class ResultClickListener implements View.OnClickListener {

    public final int kind;
    public final CalbeFenReusltActivity activity;

    public ResultClickListener(CalbeFenReusltActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 0, 1 or 2, including a negative one, falls to the default launch.
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                startActivityLogged(activity, new Intent(activity, MultiPhotoCompressActivity.class));
                break;
            case 2:
                startActivityLogged(activity, new Intent(activity, AMZSpeakerB.class));
                break;
            default:
                startActivityLogged(activity, new Intent(activity, BZActivity.class));
                break;
        }
    }
    /**
     * Writes a fixed debug line before each launch, then starts the intent unless it is null; the
     * activity is passed as context, so no new-task flag is needed.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;context.startActivity(intent);
    }

}
