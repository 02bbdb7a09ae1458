/*
 * Follows one shown app open ad for AppOpenAdManager and the caller's AdLifecycleListener. A click
 * logs Firebase and reporter events. A dismissal, or a failed show, clears the manager's showing
 * flag and tells the listener. In most cases it also drops the cached ad and calls loadAd for the
 * next show.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.Analytics;
import app.ads.AdLifecycleListener;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AdLifecycleListener callback;
    public final AppOpenAdManager manager;
    public final Activity activity;

    public AppOpenShowCallback(Activity activity, AppOpenAdManager appOpenAdManager, AdLifecycleListener adLifecycleListener) {
        this.manager = appOpenAdManager;
        this.callback = adLifecycleListener;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AppOpenAdManager appOpenAdManager = this.manager;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appOpenAdManager.context);
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", "OPEN");
        bundle.putString("ad_source", "ADMOB");
        bundle.putString("event", "ad_click");
        firebaseAnalytics.logEvent("ad_click_event", bundle);
        Analytics.getInstance().getReporter().logEvent("AD_OPEN_Show_tapAD", "");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("AppOpenAdManager", "Ad dismissed fullscreen content.");
        AppOpenAdManager appOpenAdManager = this.manager;
        // appOpenAd is cleared before loadAd, so isAdAvailable returns false and the reload is not
        // skipped.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.showing = false;
        EventLog.log("AD_OPEN_Show_Close", "");
        // The listener is told before the reload starts, and a dismissal reports onAdClosed.
        this.callback.onAdClosed();
        appOpenAdManager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Analytics.getInstance().getReporter().logEvent("AD_OPEN_Show_Failed", adError.getMessage());
        Log.d("AppOpenAdManager", adError.getMessage());
        // A failed show reports onAdHidden instead of onAdClosed.
        this.callback.onAdHidden();
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.showing = false;
        // When the message mentions the app not being in the foreground, the cached ad is kept and
        // no reload starts. A later showAd can then show the same ad while its four hour window
        // lasts.
        if (adError.getMessage().contains("not in foreground")) {
            return;
        }
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
    }
}
