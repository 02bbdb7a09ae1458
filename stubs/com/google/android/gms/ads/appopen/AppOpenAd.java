// Stand-in for Google Mobile Ads SDK (appopen.AppOpenAd): not served here.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // The context, ad unit and request are ignored, and only MobileAds.fillForTests decides
        // the outcome.
        answer(() -> callback.onAdLoaded(new AppOpenAd()), () -> callback.onAdFailedToLoad(noFill()));
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
