package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.concurrent.atomic.AtomicBoolean;

import analytics.Analytics;

/**
 * Completion callback for Mobile Ads initialization, sharing the timeout task and flag created by
 * AdsInitTask.
 */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public final Handler handler;
    public final AtomicBoolean initialized;
    public final Runnable timeoutTask;

    public MobileAdsInitListener(Handler handler, PostedTask timeoutTask, AtomicBoolean atomicBoolean) {
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.initialized = atomicBoolean;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Cancels the timeout if it has not run yet, then marks the shared flag.
        this.handler.removeCallbacks(this.timeoutTask);
        this.initialized.set(true);
        Analytics.getInstance().getLogger().logEvent("MOBILEAD_INIT_SUCCESS", "");
    }
}
