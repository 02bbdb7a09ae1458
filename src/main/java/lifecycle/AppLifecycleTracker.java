/*
 * Keeps BrzApp's activity fields current and detects a return from the background. The started set
 * tracks visible activities. When the last one stops outside a configuration change,
 * wasInBackground is set. The next start that finds the set empty counts as a return and may show
 * the app-open ad.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.AdCloseHandler;

import com.galnonex.brzyeec.afirst.app.BrzApp;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks the app's activities for the ad code (BrzApp's activityStack, currentActivity,
 * lastAppActivity, adSource) and, when the app comes back from the background, shows the app-open
 * ad. Registered by BrzApp; the main screen registers the same instance again, so every step is
 * safe to repeat.
 */
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static AppLifecycleTracker instance;
    public final int mode;
    /**
     * A set rather than a counter, so a repeated start or stop of the same activity, as from a
     * second registration, is counted once.
     */
    public final Set<Activity> started = new HashSet<>();
    public boolean wasInBackground;

    public AppLifecycleTracker(int mode) {
        this.mode = mode;
    }

    /** Ad networks' own screens (and the app's ad gate) are not app screens. */
    public static boolean isAdScreen(Activity activity) {
        // Matching uses the full lower-cased class name, package included.
        String name = activity.getClass().getName().toLowerCase();
        return name.contains("applovin") || name.contains("google") || name.contains("facebook")
                || name.contains("mbridge") || name.contains("adactiviy");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The contains check keeps a second registration from adding the same activity twice.
        if (!BrzApp.activityStack.contains(activity)) BrzApp.activityStack.add(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // This is read before the add. The first start after going to the background finds the set
        // empty and counts as a return. The duplicate callback from the second registration then
        // finds the set non-empty and does nothing.
        boolean returning = started.isEmpty() && wasInBackground;
        started.add(activity);
        if (returning) {
            // Cleared at once, so the ad is tried at most once per return.
            wasInBackground = false;
            BrzApp.currentActivity = activity;
            // The launch screen is skipped along with ad screens, and the ad also needs
            // BrzApp.adsAllowed and a non-null adManager.
            if (!isAdScreen(activity) && !activity.getLocalClassName().toLowerCase().contains("breezycleanlaunch")
                    && BrzApp.adsAllowed && BrzApp.adManager != null) {
                BrzApp.lastAppActivity = activity;
                BrzApp.adManager.showAdOnMainThread(activity, new AdCloseHandler(BrzApp.instance, true));
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        BrzApp.currentActivity = activity;
        BrzApp.adSource = activity;
        if (!isAdScreen(activity)) BrzApp.lastAppActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        BrzApp.adSource = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // remove returns false for an activity already removed, so the duplicate callback cannot
        // set the flag again. A rotation leaves wasInBackground false.
        if (started.remove(activity) && started.isEmpty() && !activity.isChangingConfigurations()) {
            wasInBackground = true;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        BrzApp.activityStack.remove(activity);
    }
}
