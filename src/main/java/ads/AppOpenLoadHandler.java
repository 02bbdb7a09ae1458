/*
 * Receives the result of an app open ad request made by AppOpenAdManager. A failure only clears
 * loading, so the next loadAd can try again. A success logs events, stores the ad and stamps
 * loadTime, which starts the window that isAdAvailable checks.
 */
package ads;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import analytics.Analytics;

public final class AppOpenLoadHandler extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadHandler(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenAdManager", loadAdError.getMessage());
        this.manager.loading = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Analytics.getInstance().getReporter().logEvent("AD_OPEN_Loaded", "");
        Log.e("AppOpenAdManager", "Ad was loaded.");
        AppOpenAdManager appOpenAdManager = this.manager;
        // Firebase gets the context that the last loadAd call saved on the manager.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appOpenAdManager.context);
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", "OPEN");
        bundle.putString("ad_source", "ADMOB");
        bundle.putString("event", "ad_impression");
        firebaseAnalytics.logEvent("ad_impression_event", bundle);
        appOpenAdManager.appOpenAd = appOpenAd;
        // loading is cleared only after the ad is stored, so a loadAd call that passes the loading
        // check then sees isAdAvailable as true.
        appOpenAdManager.loading = false;
        appOpenAdManager.loadTime = new Date().getTime();
    }
}
