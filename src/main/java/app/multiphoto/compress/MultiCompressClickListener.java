/*
 * Handles the clicks of the multi-photo compression result screen. The kind, fixed at
 * construction, chooses between closing and opening a gallery.
 */
package app.multiphoto.compress;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressResultActivity;

/**
 * Clicks of MultiPhotoCompressResultActivity: 0 closes the screen, 1 opens the gallery app.
 */
public final class MultiCompressClickListener implements View.OnClickListener {

    public final int kind;
    public final MultiPhotoCompressResultActivity activity;

    public MultiCompressClickListener(MultiPhotoCompressResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 opens the gallery.
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Same gallery intent as PhotoCompressResultActivity.openGallery.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_GALLERY);
            // The gallery starts as a new task, separate from this screen's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to open album", Toast.LENGTH_SHORT).show();
        }
    }
}
