/*
 * Runs one of several short jobs on the target given at construction, with the mode picking both
 * the job and the type the target is cast to. A target that does not match its mode fails with a
 * ClassCastException when run. The same instance is also the app-open ad's lifecycle listener in
 * mode 16: run passes this to the ad manager, so that ad's hidden and closed events return here.
 */
package app.ads;

import android.view.View;

import app.task.TaskRunner;
import browser.ui.AnimationEndListener;
import browser.ui.SlideInRunnable;

import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.broswer.BZActivity;

import analytics.Analytics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's small posted runnables; mode picks the job and the type of target.
 * 16: the splash shows its ready ad (and, as the app-open ad's listener, opens the main screen
 * when it ends); 17: Mobile Ads init timeout; 18: the browser's entrance animation;
 * 19: the safe tab's junk figure.
 */
public final class PostedTask implements Runnable, AdLifecycleListener {
    /**
     * Typed as Object, and run casts it without checking, so it must be a BreezyCleanLaunch for
     * 16, an AtomicBoolean for 17, a BZActivity for 18 and a TaskRunner for every other mode.
     */
    public final Object target;
    public final int mode;

    public PostedTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 16: {
                BreezyCleanLaunch launch = (BreezyCleanLaunch) target;
                // A finishing splash neither shows an ad nor opens the main screen.
                if (launch.isFinishing()) return;
                // Milliseconds from the splash's startTime to now. For example, startTime 1000 and
                // now 3500 give 2500.
                launch.adShowTime = System.currentTimeMillis() - launch.startTime;
                // Ads are tried in a fixed order: a loaded AdMob interstitial, then a ready MAX
                // interstitial, then an available app-open ad. With none of them, the main screen
                // opens at once.
                if (launch.interstitialAd != null) {
                    launch.interstitialAd.show(launch);
                } else if (launch.maxInterstitialAd != null && launch.maxInterstitialAd.isReady()) {
                    launch.maxInterstitialAd.showAd();
                } else if (BrzApp.adManager.isAdAvailable()) {
                    BrzApp.adManager.showAdOnMainThread(launch, this);
                } else {
                    BreezyCleanLaunch.openMainAfterAd(launch);
                }
                return;
            }
            case 17:
                // compareAndSet succeeds only while the shared flag is still false, so the timeout
                // event is logged at most once. It is not logged if other code set the flag first.
                if (((AtomicBoolean) target).compareAndSet(false, true)) {
                    Analytics.getInstance().getLogger().logEvent("MOBILEAD_INIT_TIMEOUT", "");
                }
                return;
            case 18: {
                BZActivity activity = (BZActivity) target;
                // The group draws on a hardware layer while it scales to full size over 300 ms,
                // and the AnimationEndListener is told when the animation ends.
                activity.primaryGroup.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                activity.primaryGroup.animate().scaleX(1f).scaleY(1f).setDuration(300L)
                        .setListener(new AnimationEndListener(activity, 0)).start();
                new SlideInRunnable(activity, 0f).run();
                return;
            }
            // Every mode other than 16, 17 and 18 lands here, including 19, so any such mode needs
            // a TaskRunner target.
            default:
                ((TaskRunner) target).updateProgress();
        }
    }

    /**
     * Both ad end events call the same openMainAfterAd as run's no-ad branch, so the main screen
     * follows however the app-open ad finishes.
     */
    @Override
    public final void onAdHidden() {
        BreezyCleanLaunch.openMainAfterAd((BreezyCleanLaunch) target);
    }

    @Override
    public final void onAdClosed() {
        BreezyCleanLaunch.openMainAfterAd((BreezyCleanLaunch) target);
    }
}
