// Stand-in for Google Mobile Ads SDK (interstitial.InterstitialAd): not served here.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // The context, ad unit and request are ignored.
        answer(() -> callback.onAdLoaded(new InterstitialAd()), () -> callback.onAdFailedToLoad(noFill()));
    }
}
