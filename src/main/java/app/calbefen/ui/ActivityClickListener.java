/*
 * Handles the clicks of the compression type screen. The kind is fixed at construction and picks
 * one of three actions on each click.
 */
package app.calbefen.ui;

import android.content.Intent;
import android.view.View;

import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;
import com.galnonex.brzyeec.act.compress.PhotoCompressActivity;
import com.galnonex.brzyeec.act.dupimg.CompressTypeActivity;

/**
 * Clicks of CompressTypeActivity: 0 closes it, 1 opens single-photo compression, 2 opens
 * multi-photo compression.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final CompressTypeActivity activity;

    public ActivityClickListener(CompressTypeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only 0 and 1 are matched exactly, so any other kind opens multi-photo compression.
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The type screen is not finished when compression starts, so it stays below the
                // new screen and back returns to it.
                activity.startActivity(new Intent(activity, PhotoCompressActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, MultiPhotoCompressActivity.class));
                break;
        }
    }
}
