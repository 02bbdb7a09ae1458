/*
 * A Runnable whose run writes one debug line under the ADManager tag, whatever the constructor was
 * given.
 */
package ads;

import android.util.Log;

/** Mode 4: notes a TRUST_FULL interstitial request. */
public final class InterstitialRequestLogger implements Runnable {
    public InterstitialRequestLogger(InterstitialManager manager, InterstitialCallback callback, boolean requestFlag, int mode) {
    }

    @Override
    public void run() {
        Log.d("ADManager", "interstitial request started");
    }
}
