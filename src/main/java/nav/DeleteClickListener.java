/*
 * One confirm-button handler shared by three dialogs, picked by mode: each branch dismisses the
 * dialog it was given, then logs an event, asks for a permission or starts a screen through
 * BreezyMainC.safeStartActivity. The activity field has a broad type, but mode 2 casts it to
 * CalbeFenActivity, so that mode must be paired with that screen.
 */
package nav;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.galnonex.brzyeec.afirst.BreezyMainC;
import com.galnonex.brzyeec.neact.spk.AMZSpeakerB;

import analytics.Analytics;

/**
 * The confirm button of a dialog: 0 the main screen's notification-permission dialog, 1 its
 * speaker-clean dialog, 2 the similar-photos delete.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final int mode;

    public DeleteClickListener(Activity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // A mode outside 0–2 matches no case and does nothing, not even dismiss the dialog.
        switch (mode) {
            case 0:
                // Every branch dismisses first, before anything that can take the user away from
                // the screen.
                dialog.dismiss();
                Analytics.getInstance().getTracker().logEvent("Dialog_ApplyNot_Ok", "");
                // Once the system stops showing its prompt, the app's notification settings open.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                    // The answer comes back through the activity's onRequestPermissionsResult with
                    // this request code.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2223);
                } else {
                    // EXTRA_APP_PACKAGE makes the settings action open this app's notification
                    // page and not a general list.
                    Intent settings = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    settings.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    BreezyMainC.safeStartActivity(activity, settings);
                }
                return;
            case 1:
                dialog.dismiss();
                Analytics.getInstance().getTracker().logEvent("Dialog_RecSpeaker_Ok", "");
                BreezyMainC.safeStartActivity(activity, new Intent(activity, AMZSpeakerB.class));
                return;
            case 2: // the similar-photos screen's delete confirmation
                dialog.dismiss();
                ((com.galnonex.brzyeec.act.dupimg.CalbeFenActivity) activity).deleteSelected();
                return;
        }
    }
}
