package androidx.work.impl;

import android.util.Log;

import ads.InterstitialCallback;
import ads.InterstitialManager;

/** App runnable that the shrinker moved under this name. Mode 4: notes a TRUST_FULL interstitial request. */
public final class a_2 implements Runnable {
    public final InterstitialManager manager;
    public final InterstitialCallback callback;
    public final boolean requestFlag;
    public final int mode;

    public a_2(InterstitialManager manager, InterstitialCallback callback, boolean requestFlag, int mode) {
        this.manager = manager;
        this.callback = callback;
        this.requestFlag = requestFlag;
        this.mode = mode;
    }

    @Override
    public void run() {
        Log.d("ADManager", "interstitial request started");
    }
}
