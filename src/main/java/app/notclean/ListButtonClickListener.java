/*
 * Handles the three buttons of the notification list screen, chosen by kind. Kind 0 plays the
 * cleaning animation from the app's assets and requests an interstitial ad. The ad's callbacks in
 * NotificationListCallback show the ad, and when it closes or fails to load they clear the saved
 * list and hide the views. Kind 1 closes the screen, and any other kind opens the settings screen.
 */
package app.notclean;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galnonex.brzyeec.notclean.act.NotificationCleanListActivity;
import com.galnonex.brzyeec.notclean.act.NotificationCleanSettingActivity;
import com.safedk.android.utils.Logger;

import ads.InterstitialManager;

public final class ListButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationCleanListActivity listActivity;

    public ListButtonClickListener(NotificationCleanListActivity notificationCleanListActivity, int kind) {
        this.kind = kind;
        this.listActivity = notificationCleanListActivity;
    }

    @Override
    public final void onClick(View view) {
        NotificationCleanListActivity notificationCleanListActivity = this.listActivity;
        switch (this.kind) {
            case 0:
                notificationCleanListActivity.lottieView.setVisibility(View.VISIBLE);
                // Both the images folder and the animation file are paths relative to the app's
                // assets directory.
                notificationCleanListActivity.lottieView.setImageAssetsFolder("not_clean/images");
                notificationCleanListActivity.lottieView.setAnimation("not_clean/data.json");
                notificationCleanListActivity.lottieView.playAnimation();
                InterstitialManager.getInstance().loadInterstitial(notificationCleanListActivity, false, new NotificationListCallback(notificationCleanListActivity));
                return;
            case 1:
                notificationCleanListActivity.finish();
                return;
            default:
                startActivityLogged(notificationCleanListActivity, new Intent(notificationCleanListActivity, NotificationCleanSettingActivity.class));
                return;
        }
    }

    /**
     * Same guard as in ActivityTaskCallable: the call is logged, then a null intent is dropped
     * without starting anything.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
