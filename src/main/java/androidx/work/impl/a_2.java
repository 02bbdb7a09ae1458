package androidx.work.impl;

import android.util.Log;

import ads.InterstitialCallback;
import ads.InterstitialManager;

/** App runnable that the shrinker moved under this name. Mode 4: notes a TRUST_FULL interstitial request. */
public final class a_2 implements Runnable {
    public a_2(InterstitialManager manager, InterstitialCallback callback, boolean requestFlag, int mode) {
    }

    @Override
    public void run() {
        Log.d("ADManager", "interstitial request started");
    }
}
