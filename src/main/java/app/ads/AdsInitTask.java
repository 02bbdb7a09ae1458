package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.atomic.AtomicBoolean;

import analytics.Analytics;

/**
 * Runnable whose action depends on code: 0 starts Mobile Ads initialization with a 5-second
 * timeout, and any other value calls handleDelayedTask(false).
 */
public final class AdsInitTask implements Runnable {
    public final int code;
    public final BrzApp app;

    public AdsInitTask(BrzApp brzApp, int taskCode) {
        this.code = taskCode;
        this.app = brzApp;
    }

    @Override
    public final void run() {
        int taskCode = this.code;
        BrzApp brzApp = this.app;
        switch (taskCode) {
            case 0:
                try {
                    Handler handler = new Handler(Looper.getMainLooper());
                    AtomicBoolean initialized = new AtomicBoolean(false);
                    // Fallback task, cancelled once initialization completes within 5 seconds.
                    PostedTask timeout = new PostedTask(initialized,
                            17);
                    handler.postDelayed(timeout, 5000L);
                    // The listener gets the same timeout instance and flag, so its removeCallbacks
                    // matches the task posted above.
                    MobileAds.initialize(brzApp.getApplicationContext(), new MobileAdsInitListener(handler, timeout, initialized));
                } catch (Throwable e) {
                    // Any Throwable from setup is only logged, and a timeout already posted stays
                    // scheduled.
                    Analytics.getInstance().getLogger().logEvent("MOBILEAD_INIT_ERROR", e.getMessage());
                }
                return;
            default:
                brzApp.handleDelayedTask(false);
                return;
        }
    }
}
