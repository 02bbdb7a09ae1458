/*
 * When an animator ends, this increments a shared counter and shows interstitialAd if it is set,
 * otherwise maxInterstitialAd if it is ready. With neither available, it clears both, hides
 * animLayout and may call openResult.
 */
package app.calbefen.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;

public final class InterstitialAnimListener extends AnimatorListenerAdapter {
    /**
     * Both fields are typed Object and cast on use, so counter must be an int[] and activity a
     * CalbeFenActivity.
     */
    public final Object counter;
    public final Object activity;

    public InterstitialAnimListener(Object activity, Object counter) {
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        int[] hashedCount = (int[]) counter;
        hashedCount[0]++;
        CalbeFenActivity activity = (CalbeFenActivity) this.activity;
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else if (activity.maxInterstitialAd != null && activity.maxInterstitialAd.isReady()) {
            activity.maxInterstitialAd.showAd();
        } else {
            activity.interstitialAd = null;
            activity.maxInterstitialAd = null;
            activity.animLayout.setVisibility(View.GONE);
            // The counter is incremented before this check, so openResult runs only for the first
            // end counted.
            if (hashedCount[0] == 1) {
                CalbeFenActivity.openResult(activity);
            }
        }
    }
}
