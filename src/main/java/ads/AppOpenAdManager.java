/*
 * Caches one app open ad and shows it full screen. loadAd sends a request only when ads are
 * allowed, no request is running, no fresh ad is cached and the trust mode is TRUST_FULL.
 * AppOpenLoadHandler then stores the ad, stamps loadTime and clears loading. showAd attaches an
 * AppOpenShowCallback before showing. When the ad ends, that callback clears showing and usually
 * appOpenAd, then calls loadAd again, so a show is normally followed by a fresh request.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.room.CapturedArgsTask;

import analytics.Analytics;
import app.ads.AdLifecycleListener;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public Context context;
    public boolean loading;
    public long loadTime;
    public boolean showing;

    // a cached ad is only used for four hours after loading
    public final boolean isAdAvailable() {
        // For example, an ad loaded at time T counts as available at T plus 3 h 59 min and as
        // absent at T plus 4 h, so loadAd will then request a new one.
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000;
    }

    public final void preload() {
        loadAd(BrzApp.appContext);
    }

    public final void loadAd(Context context) {

        // The context is stored before the early returns, so the load and show callbacks can log
        // analytics with it even when no request goes out.
        this.context = context;

        if (!BrzApp.adsAllowed) {
            return;
        }

        // Only the load handler clears loading, on success or on failure, so at most one request
        // is outstanding at a time.
        if( this.loading || isAdAvailable() ){
            return;
        }

        String trustMode = BrzApp.trustMode;

        if ( trustMode.equals("TRUST_FULL") ) {
            EventLog.log("AllowOpen_UpEvent","allow");

            // loading is set before the asynchronous load call, so a second loadAd during the
            // request returns at the check above.
            this.loading = true;
            Analytics.getInstance().getReporter().logEvent("AD_OPEN_Cache", "");
            AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new AppOpenLoadHandler(this));
        }else {
            EventLog.log("AllowOpen_UpEvent","limit");
        }

    }

    public final void showAdOnMainThread(Activity activity, AdLifecycleListener adLifecycleListener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // showAd reads and writes showing and appOpenAd, which the ad callbacks also change.
            // Calls from other threads post a task built from this manager, the activity and the
            // listener to the main thread's queue.
            new Handler(Looper.getMainLooper()).post(new CapturedArgsTask(this, activity, adLifecycleListener, 5));
        } else {
            showAd(activity, adLifecycleListener);
        }
    }

    public final void showAd(Activity activity, AdLifecycleListener adLifecycleListener) {

        if (!BrzApp.adsAllowed) {
            EventLog.log("AD_OPEN_CanReqAD_False2", "");
        }

        if (this.showing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            Analytics.getInstance().getReporter().logEvent("AD_OPEN_isShowingAd2_True", "");
            return;
        }
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // With no usable ad, the listener hears onAdHidden at once so the caller can go on,
            // and a load starts for a later show.
            adLifecycleListener.onAdHidden();
            loadAd(activity);
            return;
        }


        this.appOpenAd.setFullScreenContentCallback(new AppOpenShowCallback(activity, this, adLifecycleListener));
        // showing is set before show(), so another showAd call while the ad is up returns at the
        // showing check.
        this.showing = true;
        this.appOpenAd.show(activity);
    }
}
