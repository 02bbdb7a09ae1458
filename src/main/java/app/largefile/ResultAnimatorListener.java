/*
 * Listens on the screen's animations, with the mode choosing how each one ends. Start sets
 * backLocked. Cancel and end clear it and set isCleaning. At the end, mode 0 hides scanAnimLayout
 * and shows an interstitial if one exists. Mode 1 marks adShown, hides the clean animation and
 * shows successMessage. It then shows an ad, or else opens ResultForClean with that message and
 * finishes.
 */
package app.largefile;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;
import com.galnonex.brzyeec.act.home.fragment.home.clean.res.ResultForClean;
import com.safedk.android.utils.Logger;

public final class ResultAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final BrzLargeFileCleanActivity activity;

    public ResultAnimatorListener(BrzLargeFileCleanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        int mode = this.mode;
        BrzLargeFileCleanActivity activity = this.activity;
        // Both branches do the same thing, so cancelling behaves identically in every mode.
        switch (mode) {
            case 0:
                activity.isCleaning = true;
                activity.backLocked = false;
                break;
            default:
                activity.isCleaning = true;
                activity.backLocked = false;
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int mode = this.mode;
        BrzLargeFileCleanActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.isCleaning = true;
                activity.backLocked = false;
                activity.scanAnimLayout.setVisibility(View.GONE);
                // interstitialAd takes precedence. maxInterstitialAd is tried only when the first
                // is null, and here without an isReady check.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else if (activity.maxInterstitialAd != null) {
                    activity.maxInterstitialAd.showAd(activity);
                }
                break;
            default:
                activity.adShown = true;
                activity.isCleaning = true;
                activity.backLocked = false;
                activity.cleanAnimation.setVisibility(View.GONE);
                Toast.makeText(activity, activity.successMessage, Toast.LENGTH_SHORT).show();
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else if (activity.maxInterstitialAd != null && activity.maxInterstitialAd.isReady()) {
                    activity.maxInterstitialAd.showAd(activity);
                } else {
                    Intent toHome = new Intent(activity, ResultForClean.class);
                    toHome.putExtra("allSize", activity.successMessage);
                    ResultAnimatorListener.startActivitySafely(activity, toHome);
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                // backLocked stays true from start until end or cancel clears it, covering the
                // whole animation.
                this.activity.backLocked = true;
                break;
            default:
                this.activity.backLocked = true;
                break;
        }
    }

    /**
     * Writes a fixed log line through Logger, then does nothing when the intent is null. Otherwise
     * it starts the activity from the given context.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
