/*
 * Receives the result of an AdMob interstitial request made through InterstitialManager. If the
 * load fails while AdMob is the current ad type, it falls back to a Max request with the same
 * activity, callback and requestFlag. Otherwise the callback hears loadFailed. A success sets the
 * manager's shown flag, stores the ad, attaches an InterstitialShowCallback that holds this
 * handler, and passes the ad to the callback.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.store.AdType;
import analytics.Analytics;

public final class InterstitialLoadHandler extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final InterstitialCallback callback;
    public final InterstitialManager manager;
    /**
     * requestFlag is passed unchanged to loadMaxInterstitial on either fallback path, here or in
     * InterstitialShowCallback.
     */
    public final boolean requestFlag;

    public InterstitialLoadHandler(InterstitialManager interstitialManager, Activity activity, InterstitialCallback interstitialCallback, boolean requestFlag) {
        this.manager = interstitialManager;
        this.activity = activity;
        this.callback = interstitialCallback;
        this.requestFlag = requestFlag;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("TAG", "onAdFailedToLoad: Admob");
        Analytics.getInstance().getReporter().logEvent("AD_Admob_Load_Failed", loadAdError.getMessage());
        InterstitialManager interstitialManager = this.manager;
        if (interstitialManager.currentAdType == AdType.ADMOB) {
            // The fallback happens only while AdMob is the current type. For any other type the
            // load ends here with loadFailed, or silently when callback is null.
            interstitialManager.loadMaxInterstitial(activity, callback, false, requestFlag);
        } else if (callback != null) {
            callback.loadFailed();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Log.e("TAG", "onAdLoaded: Admob");
        InterstitialManager interstitialManager = this.manager;
        interstitialManager.shown = true;
        Analytics.getInstance().getReporter().logEvent("AD_Admob_Loaded", interstitialAd.getResponseInfo().getMediationAdapterClassName());
        InterstitialManager.logAdImpression(interstitialManager, "POP_ADMOB", interstitialAd.getResponseInfo().getMediationAdapterClassName());
        interstitialManager.admobAd = interstitialAd;
        // The show callback keeps this handler so it can reach the manager, activity, callback and
        // requestFlag when the ad ends or fails to show.
        interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this, interstitialAd));
        if (callback != null) {
            // AD_Admob_Show is logged only when a callback exists to take the ad.
            callback.loadAdmobSuccess(interstitialManager.admobAd);
            Analytics.getInstance().getReporter().logEvent("AD_Admob_Show", "");
        }
    }
}
