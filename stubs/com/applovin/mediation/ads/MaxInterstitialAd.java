// Stand-in for AppLovin MAX SDK (mediation.ads.MaxInterstitialAd): not served here.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/** Loads answer "no fill" after the SDK's asynchronous hop unless a test set fillForTests. */
public class MaxInterstitialAd {
    /** Test-only switch: when true, loads fill instead of answering "no fill". */
    public static boolean fillForTests;

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        // The activity is dropped.
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * No request goes out, unlike the real SDK, which fetches an ad. One main-looper hop later,
     * this stub answers no fill with code 204, unless fillForTests was true when the call was
     * made.
     */
    public void loadAd() {
        boolean filled = fillForTests;
        post(() -> {
            if (filled) {
                ready = true;
                listener.onAdLoaded(ad());
            } else {
                listener.onAdLoadFailed(adUnitId, error(204, "No Fill"));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        showAd(null);
    }

    /** A ready ad is displayed, paid for and then closed by the user. */
    public void showAd(Activity activity) {
        boolean wasReady = ready;
        ready = false;
        MaxAdListener l = listener;
        // The real SDK shows a full-screen ad and calls onAdHidden only when the user closes it.
        // This stub shows nothing and fires display, payment and hidden back to back.
        post(() -> {
            if (!wasReady) {
                l.onAdDisplayFailed(ad(), error(-24, "Ad is not ready"));
                return;
            }
            l.onAdDisplayed(ad());
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad());
            }
            l.onAdHidden(ad());
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private MaxAd ad() {
        return new MaxAd() {
            public String getNetworkName() { return "AppLovin"; }
            // The revenue is always zero and the precision is always unavailable, whereas live ads
            // report what the network paid.
            public double getRevenue() { return 0.0; }
            public String getRevenuePrecision() { return "UNAVAILABLE"; }
            public MaxAdFormat getFormat() { return MaxAdFormat.INTERSTITIAL; }
            public String getAdUnitId() { return adUnitId; }
        };
    }

    private static MaxError error(int code, String message) {
        return new MaxError() {
            public int getCode() { return code; }
            public String getMessage() { return message; }
            public String toString() { return "MaxError{code=" + code + ", message=" + message + "}"; }
        };
    }
}
