// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.MobileAds): not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Test-only switch: when true, AdMob loads fill instead of answering "no fill". */
    public static boolean fillForTests;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Contacts no service, and the status passed on reports no adapter states.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
