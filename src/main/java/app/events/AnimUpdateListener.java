/*
 * Drives JunkAnimActivity's cleaning sequence and redraws a shimmer drawable from value-animator
 * frame updates. In mode 0 it acts only at the end of each play. It replays the animation while
 * the activity's counter is below 100, swaps once to the done animation at 100, and afterwards
 * hands off to an interstitial ad or the result screen.
 */
package app.events;

import android.animation.ValueAnimator;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.act.a.JunkAnimActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * One listener class for several animators. The mode fixes the branch and the type target is cast
 * to.
 */
public final class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int mode;
    private final Object target;

    public AnimUpdateListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // Only the final frame of each play passes this check, and earlier frames return
                // at once.
                if (valueAnimator.getAnimatedFraction() == 1.0f) {
                    JunkAnimActivity junkAnimActivity = (JunkAnimActivity) target;
                    int counter = junkAnimActivity.counter;
                    // The counter is read here, not advanced; below 100 the same animation plays
                    // again.
                    if (counter < 100) {
                        junkAnimActivity.animationView.playAnimation();
                        return;
                    } else if (counter == 100) {
                        // Setting 101 limits this swap to one time. If mode was 1, the decrement
                        // makes it 0, so the next end of the done animation takes the hand-off
                        // branch.
                        junkAnimActivity.counter = 101;
                        junkAnimActivity.mode--;
                        junkAnimActivity.animationView.setImageAssetsFolder("done/images");
                        junkAnimActivity.animationView.setAnimation("done/data.json");
                        junkAnimActivity.animationView.playAnimation();
                        return;
                    } else if (junkAnimActivity.mode == 0) {
                        // Setting -1 stops later end frames from repeating the hand-off. The
                        // Google ad is tried first, then a ready MAX ad, and the result screen
                        // opens directly only when neither is available.
                        junkAnimActivity.mode = -1;
                        junkAnimActivity.animationView.cancelAnimation();
                        InterstitialAd interstitialAd = junkAnimActivity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(junkAnimActivity);
                            return;
                        }
                        MaxInterstitialAd maxInterstitialAd = junkAnimActivity.maxInterstitialAd;
                        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                            junkAnimActivity.maxInterstitialAd.showAd(junkAnimActivity);
                            return;
                        } else {
                            JunkAnimActivity.openResult(junkAnimActivity);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                valueAnimator.getAnimatedFraction();
                return;
            case 2:
                valueAnimator.getAnimatedFraction();
                return;
            case 3:
                ((com.facebook.shimmer.ShimmerDrawable) target).invalidateSelf();
                return;
        }
    }
}
