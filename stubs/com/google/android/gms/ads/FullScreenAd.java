// Stand-in for Google Mobile Ads SDK: the shared load/show behaviour of its full-screen ads (not served here).
package com.google.android.gms.ads;

import android.app.Activity;

/** Loads answer "no fill" after the SDK's asynchronous hop unless a test set MobileAds.fillForTests. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static void answer(Runnable fill, Runnable noFill) {
        boolean filled = MobileAds.fillForTests;
        MobileAds.post(filled ? fill : noFill);
    }

    protected static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** A filled ad shows and is closed by the user; both reach the content callback. */
    public void show(Activity activity) {
        // The activity is ignored, and the sequence never includes a click or a failure to show.
        FullScreenContentCallback cb = callback;
        MobileAds.post(() -> {
            if (cb == null) {
                return;
            }
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
            cb.onAdDismissedFullScreenContent();
        });
    }
}
