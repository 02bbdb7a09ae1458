/*
 * Callback given to the interstitial loaders for the ad screen activity. Every path either shows
 * an ad or leaves through ADActiviy.launchMain. A loaded AdMob or MAX interstitial is shown at
 * once, after InterstitialManager's loading flag is set. A failed load falls back to
 * BrzApp.adManager's ad when one is available, and otherwise opens the main screen. A hidden ad
 * starts another interstitial load for the same activity.
 */
package app.events;

import android.util.Log;

import app.ads.AdLifecycleListener;

import ads.InterstitialCallback;
import ads.InterstitialManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.act.a.ADActiviy;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdManagerCallback implements AdLifecycleListener, InterstitialCallback {
    public final ADActiviy activity;

    public AdManagerCallback(ADActiviy activity) {
        this.activity = activity;
    }

    @Override
    public final void adClose() {
        ADActiviy activity = this.activity;
        ADActiviy.launchMain(activity);
    }

    @Override
    public final void onAdHidden() {
        Log.e("tagAD", "requestAD: 2");
        ADActiviy activity = this.activity;
        Log.e("tagAD", "requestPopAD: ");
        // A new callback for the same activity is passed in, so the outcome of this second load is
        // handled by these same methods.
        InterstitialManager.getInstance().loadInterstitial(activity, false, new AdManagerCallback(activity));
    }

    @Override
    public final void onAdClosed() {
        Log.e("tagAD", "requestAD: 3");
        ADActiviy.launchMain(this.activity);
    }

    @Override
    public final void loadAdmobSuccess(InterstitialAd ad) {
        // The flag is set before show is called, and the log line reads it back.
        InterstitialManager.getInstance().loading = true;
        ad.show(this.activity);
        Log.e("AD", "pop isShowingAd 3: " + InterstitialManager.getInstance().loading);
    }

    @Override
    public final void loadFailed() {
        Log.e("tagAD", "loadFailed: ADAct");
        boolean hasValidAdapter = BrzApp.adManager.isAdAvailable();
        ADActiviy activity = this.activity;
        // The fallback ad receives this callback through ScreenCallbacks. With no ad available the
        // user goes straight to the main screen instead of staying on the ad screen.
        if (hasValidAdapter) {
            BrzApp.adManager.showAdOnMainThread(activity, new android.support.v4.media.session.ScreenCallbacks(this, 2));
        } else {
            ADActiviy.launchMain(activity);
        }
    }

    @Override
    public final void loadMaxSuccess(MaxInterstitialAd ad) {
        InterstitialManager.getInstance().loading = true;
        Log.e("AD", "pop isShowingAd 4: " + InterstitialManager.getInstance().loading);
        ad.showAd();
    }

    @Override
    public final void showAdmobFailedLoadMax(MaxInterstitialAd ad) {
        InterstitialManager.getInstance().loading = true;
        ad.showAd();
    }
}
