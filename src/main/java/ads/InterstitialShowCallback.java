/*
 * Tracks one AdMob interstitial after it is shown, reaching the manager, activity, callback and
 * requestFlag through the InterstitialLoadHandler that created it. Clicks go to Firebase with the
 * mediation adapter class name as the source. A dismissal clears the manager's loading flag and
 * reports adClose. A failed show also clears loading, then either falls back to Max or closes.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.store.AdType;
import analytics.Analytics;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final InterstitialAd ad;
    public final InterstitialLoadHandler loader;

    public InterstitialShowCallback(InterstitialLoadHandler interstitialLoadHandler, InterstitialAd interstitialAd) {
        this.loader = interstitialLoadHandler;
        this.ad = interstitialAd;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        InterstitialLoadHandler interstitialLoadHandler = this.loader;
        InterstitialManager interstitialManager = interstitialLoadHandler.manager;
        // Each event reads the adapter name from this callback's own ad, not from the manager's
        // admobAd field.
        String mediationAdapterClassName = this.ad.getResponseInfo().getMediationAdapterClassName();
        // The Firebase context is the manager's activity field, not the activity the load handler
        // holds.
        Activity activity = interstitialManager.activity;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", "POP_ADMOB");
        bundle.putString("ad_source", mediationAdapterClassName);
        bundle.putString("event", "ad_click");
        firebaseAnalytics.logEvent("ad_click_event", bundle);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        InterstitialLoadHandler interstitialLoadHandler = this.loader;
        // loading is cleared on dismissal and on a failed show, the two ways the ad ends in this
        // callback.
        interstitialLoadHandler.manager.loading = false;
        EventLog.log("AD_Admob_Show_Close", "");
        InterstitialCallback interstitialCallback = interstitialLoadHandler.callback;
        if (interstitialCallback != null) {
            // When callback is null the close is not reported to anyone.
            interstitialCallback.adClose();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("TAG", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        Analytics.getInstance().getReporter().logEvent("AD_Admob_Show_Failed", adError.getMessage());
        InterstitialLoadHandler interstitialLoadHandler = this.loader;
        InterstitialManager interstitialManager = interstitialLoadHandler.manager;
        interstitialManager.loading = false;
        // Only with AdMob as the current type does a failed show fall back to Max, passing true as
        // the third argument where a failed load passes false. Otherwise the ad ends here.
        if (interstitialManager.currentAdType == AdType.ADMOB) {
            interstitialManager.loadMaxInterstitial(interstitialLoadHandler.activity, interstitialLoadHandler.callback, true, interstitialLoadHandler.requestFlag);
        } else if (interstitialLoadHandler.callback != null) {
            // Without AdMob as the current type, a failed show reports adClose, not loadFailed, so
            // the caller treats it like a closed ad.
            interstitialLoadHandler.callback.adClose();
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
