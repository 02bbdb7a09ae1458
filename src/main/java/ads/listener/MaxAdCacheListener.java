/*
 * A multi-role object whose four untyped fields mean different things depending on the
 * constructor. Built from an ad unit id, callback, activity and manager, it listens for MAX
 * interstitial events: it drops the entry from BrzApp.maxAdCache on display or display failure,
 * logs analytics events, resets the manager's ad state and calls adClose on the callback. Built
 * with mode 5, it runs CacheLoadTasks one at a time through enqueue. Each method's casts assume
 * the matching constructor was used.
 */
package ads.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.android.gms.internal.ads.NameHelpers;
import com.safedk.android.utils.Logger;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ads.InterstitialCallback;
import ads.InterstitialManager;
import ads.cache.CacheLoadTask;
import analytics.Analytics;
import callback.HandlerCallback;

public final class MaxAdCacheListener implements MaxAdListener {
    public static MaxAdCacheListener INSTANCE;
    public Object key;
    public Object queue;
    public Object currentAd;
    public Object executor;

    /**
     * In the listener role, executor holds the InterstitialCallback, queue the Activity and
     * currentAd the InterstitialManager.
     */
    public MaxAdCacheListener(Object adUnitId, Object adCallback, Object activity, Object manager) {
        this.key = adUnitId;
        this.executor = adCallback;
        this.queue = activity;
        this.currentAd = manager;
    }

    /**
     * Needs the mode 5 setup. Each task gets this object as its listener and is queued first; it
     * starts at once only when currentAd is null, otherwise it waits in the queue.
     */
    public final void enqueue(CacheLoadTask cacheLoadTask) {
        cacheLoadTask.listener = this;
        ((ArrayDeque) this.queue).add(cacheLoadTask);
        if (this.currentAd == null) {
            CacheLoadTask next = (CacheLoadTask) ((ArrayDeque) this.queue).poll();
            this.currentAd = next;
            if (next != null) {
                next.executeOnExecutor((ThreadPoolExecutor) this.executor);
            }
        }
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        InterstitialManager interstitialManager = (InterstitialManager) this.currentAd;
        String networkName = maxAd.getNetworkName();
        InterstitialManager.logAdImpression(interstitialManager, "POP_Cache_MAX", networkName);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e("max", "maxDisplayError=" + maxError);
        // The key is removed from maxAdCache on both a failed and a successful display.
        BrzApp.maxAdCache.remove((String) this.key);
        Analytics.getInstance().getTracker().logEvent("AD_Max_Cache_Show_Failed", maxError.getMessage());
        // An "already showing" error sends adClose, then brings the topmost ad-network activity,
        // if any, back to the front; in this branch the manager's maxAd is left as it is.
        if (maxError.getMessage().contains("already showing")) {
            InterstitialCallback interstitialCallback = (InterstitialCallback) this.executor;
            if (interstitialCallback != null) {
                interstitialCallback.adClose();
            }
            // Find the topmost ad network activity to bring back to the front
            Activity activity = null;
            // Walks the activity stack from the last index down and stops at the first activity
            // whose class name contains one of the four keywords.
            for (int size = BrzApp.activityStack.size() - 1; size >= 0; size--) {
                Activity candidate = (Activity) BrzApp.activityStack.get(size);
                if (NameHelpers.classNameContains(candidate, "applovin") || NameHelpers.classNameContains(candidate, "facebook") || NameHelpers.classNameContains(candidate, "google") || NameHelpers.classNameContains(candidate, "mbridge")) {
                    activity = candidate;
                    break;
                }
            }
            if (activity != null) {
                Log.e("max", "maxDisplayError= fanshe AD Front");
                try {
                    Class<?> cls = Class.forName(activity.getLocalClassName());
                    Intent intent = new Intent((Activity) this.queue, cls);
                    // REORDER_TO_FRONT brings an existing instance of that activity to the top,
                    // launched from the stored activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivityChecked((Activity) this.queue, intent);
                    return;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    Log.e("max", "maxDisplayError= fanshe AD Front Error: " + e.toString());
                    return;
                }
            } else {
                return;
            }
        }
        // For any other error the manager's maxAd is cleared only when a callback exists; with a
        // null callback the manager keeps its ad.
        InterstitialCallback callback = (InterstitialCallback) this.executor;
        if (callback != null) {
            callback.adClose();
            ((InterstitialManager) this.currentAd).maxAd = null;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        BrzApp.maxAdCache.remove((String) this.key);
        Analytics.getInstance().getTracker().logEvent("AD_Max_Cache_Show_Success", "");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        ((InterstitialManager) this.currentAd).loading = false;
        ((InterstitialManager) this.currentAd).maxAd = null;
        Log.e("AD", "pop isShowingAd 2: " + ((InterstitialManager) this.currentAd).loading);
        Analytics.getInstance().getTracker().logEvent("AD_Max_Cache_Show_Close", "");
        InterstitialCallback interstitialCallback = (InterstitialCallback) this.executor;
        if (interstitialCallback != null) {
            interstitialCallback.adClose();
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.e("TAG", "onAdLoadFailed: Max" + maxError.toString());
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.e("TAG", "onAdLoaded: Max");
        ((InterstitialManager) this.currentAd).shown = true;
    }

    /**
     * Mode 5 builds the queue and single-thread pool used by enqueue, with one LinkedBlockingQueue
     * stored in key and serving as the pool's work queue. Mode 3 sets a new Object as key and a
     * main-looper Handler as executor, leaving queue and currentAd null. Any other mode sets
     * currentAd to an empty string and executor to a new ArrayList.
     */
    public MaxAdCacheListener(int mode) {
        if (mode != 3) {
            if (mode != 5) {
                this.key = null;
                this.queue = null;
                this.currentAd = "";
                this.executor = new ArrayList();
                return;
            }
            this.queue = new ArrayDeque();
            this.currentAd = null;
            LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
            this.key = linkedBlockingQueue;
            this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, linkedBlockingQueue);
            return;
        }
        this.key = new Object();
        this.executor = new Handler(Looper.getMainLooper(), new HandlerCallback(this, 2));
    }

    /**
     * Logs the call, then starts the activity; a null intent is ignored.
     */
    public static void startActivityChecked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public MaxAdCacheListener() {
    }
}
