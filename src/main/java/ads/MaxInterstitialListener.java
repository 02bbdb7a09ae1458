/*
 * Handles the events of one Max interstitial request made through InterstitialManager. If a load
 * fails while Max is the current type, it calls loadInterstitial again with the same activity,
 * requestFlag and callback. A successful load logs the network, updates stored counters and flags,
 * and hands the manager's maxAd to the callback when it is ready. Display events drop this ad
 * unit's maxAdCache entry. Hiding, or most display failures, clear the manager's loading flag and
 * maxAd before adClose.
 */
package ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bumptech.glide.PrefsHelper;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.android.gms.internal.ads.NameHelpers;
import com.safedk.android.utils.Logger;

import java.util.Iterator;

import ads.store.AdType;
import analytics.Analytics;

/**
 * Listener for one Max interstitial request; showFallback picks which success callback fires, and
 * requestFlag is passed on when falling back to loadInterstitial.
 */
public final class MaxInterstitialListener implements MaxAdListener {
    public final Activity activity;
    public final InterstitialManager manager;
    /**
     * adUnitId is the key for this request's entry in BrzApp.maxAdCache, which onAdLoaded writes
     * and the display callbacks remove.
     */
    public final String adUnitId;
    public final InterstitialCallback callback;
    public final boolean showFallback;
    public final boolean requestFlag;

    public MaxInterstitialListener(InterstitialManager interstitialManager, Activity activity, String adUnitId, InterstitialCallback interstitialCallback, boolean showFallback, boolean requestFlag) {
        this.manager = interstitialManager;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.callback = interstitialCallback;
        this.showFallback = showFallback;
        this.requestFlag = requestFlag;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        String networkName = maxAd.getNetworkName();
        // A click is reported through logAdImpression with the Max network name, the same call
        // onAdLoaded makes.
        InterstitialManager.logAdImpression(this.manager, "POP_MAX", networkName);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e("max", "maxDisplayError=" + maxError);
        // Entries put into maxAdCache by onAdLoaded for AdMob or Facebook networks are removed,
        // by ad unit id, once display succeeds or fails.
        BrzApp.maxAdCache.remove(this.adUnitId);
        Analytics.getInstance().getReporter().logEvent("AD_Max_Show_Failed", maxError.getMessage());
        // This error also brings the ad's screen back to the front. Any other display failure ends
        // the ad as onAdHidden does, so the caller goes on.
        if (maxError.getMessage().contains("already showing")) {
            if (this.callback != null){
                this.callback.adClose();
            }

            // find the most recent activity that belongs to an ad network
            Activity adActivity=null;
            // The scan walks BrzApp.activityStack from the last entry back and stops at the first
            // class name containing any of four fragments. For example, with entries [A, B, C]
            // where only B matches, C is checked and rejected, then B is chosen.
            for (int i=BrzApp.activityStack.size()-1;i>=0;i--){
                Activity candidate= (Activity) BrzApp.activityStack.get(i);
                if( NameHelpers.classNameContains(candidate,"applovin") || NameHelpers.classNameContains(candidate,"facebook") || NameHelpers.classNameContains(candidate,"google") || NameHelpers.classNameContains(candidate,"mbridge") ){
                    adActivity=candidate;
                    break;
                }
            }

            if (adActivity != null) {
                Log.e("max", "maxDisplayError= fanshe AD Front");
                try {
                    // The class is looked up by the matched activity's local class name, and the
                    // intent is sent from this listener's activity.
                    Class<?> cls = Class.forName(adActivity.getLocalClassName());
                    Intent intent = new Intent(activity, cls);
                    // An existing instance of that activity is moved forward rather than a new one
                    // started.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivityChecked(activity, intent);
                } catch (ClassNotFoundException e) {
                    // If the lookup fails, the error is only logged, since adClose has already
                    // been sent above.
                    e.printStackTrace();
                    Log.e("max", "maxDisplayError= fanshe AD Front Error: " + e.toString());
                }
            } else {
                // On this path, match or not, the manager's loading and maxAd keep their values,
                // unlike the other display failures.
                return;
            }
            return;
        }
        // Same cleanup as onAdHidden, so a failed display ends like a closed ad and a later
        // request is not blocked by loading.
        this.manager.loading = false;
        this.manager.maxAd = null;
        if (this.callback != null) {
            this.callback.adClose();
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        BrzApp.maxAdCache.remove(this.adUnitId);
        Analytics.getInstance().getReporter().logEvent("AD_Max_Show_Success", "");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        InterstitialManager interstitialManager = this.manager;
        // loading and maxAd are reset before adClose, so the callback can start a new request
        // straight away.
        interstitialManager.loading = false;
        interstitialManager.maxAd = null;
        Log.e("AD", "pop isShowingAd 2: " + interstitialManager.loading);
        Analytics.getInstance().getReporter().logEvent("AD_Max_Show_Close", "");
        InterstitialCallback callback = this.callback;
        if (callback != null) {
            callback.adClose();
        }
    }

    @Override
    public final void onAdLoadFailed(String unitId, MaxError maxError) {
        Log.e("TAG", "onAdLoadFailed: Max" + maxError.toString());
        Analytics.getInstance().getReporter().logEvent("AD_Max_Load_Failed", maxError.getMessage() + maxError.getCode());
        // The extra check runs only when the error message contains this text. It reports
        // "blocker_vpn" with each part 0 or 1. For example, "0_1" means no process name matched
        // but a VPN network was found.
        if (maxError.getMessage().contains("ms.appl")) {
            // report whether an ad blocker app is running and whether a VPN is active
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            int blockerRunning = 0;
            if (activityManager != null) {
                // A process counts when its name contains either of two fragments, and the first
                // match ends the scan.
                Iterator<ActivityManager.RunningAppProcessInfo> it = activityManager.getRunningAppProcesses().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next.processName.contains("adguard")) {
                        blockerRunning = 1;
                        break;
                    } else if (next.processName.contains("blokada")) {
                        blockerRunning = 1;
                        break;
                    }
                }
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            int vpnActive = 0;
            if (connectivityManager != null) {
                // Every network is checked for the VPN transport, and a network with null
                // capabilities is skipped.
                for (Network network : connectivityManager.getAllNetworks()) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    // One VPN network is enough.
                    if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        vpnActive = 1;
                        break;
                    }
                }
            }
            Analytics.getInstance().getReporter().logEvent("AD_Max_ADBlock_adVpn", blockerRunning + "_" + vpnActive);
        }
        InterstitialManager interstitialManager = this.manager;
        // With Max as the current type, a failed Max load retries through loadInterstitial,
        // closing the loop with InterstitialLoadHandler. Otherwise a non-null callback hears
        // loadFailed.
        if (interstitialManager.currentAdType == AdType.MAX) {
            interstitialManager.loadInterstitial(this.activity, this.requestFlag, callback);
        } else if (callback != null) {
            callback.loadFailed();
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.e("TAG", "onAdLoaded: Max");
        InterstitialManager interstitialManager = this.manager;
        // shown is set on every Max load, before the ready check decides whether the callback gets
        // the ad.
        interstitialManager.shown = true;
        String networkName = maxAd.getNetworkName();
        Analytics.getInstance().getReporter().logEvent("AD_Max_Loaded", networkName);
        InterstitialManager.logAdImpression(interstitialManager, "POP_MAX", networkName);
        // For networks other than AdMob, MAX_FIRST_ZP_TIME counts up while below 3. For example, a
        // stored 1 becomes 2 and a stored 2 becomes 3; from 3 on it is left alone. In both
        // branches, a Facebook or Meta network sets ADMOB_FIRST to false when it still reads true.
        if (!networkName.contains("AdMob")) {
            int maxFirstCount = PrefsHelper.getInt(activity, 1, "MAX_FIRST_ZP_TIME");
            if (maxFirstCount < 3) {
                PrefsHelper.putInt(activity, maxFirstCount + 1, "MAX_FIRST_ZP_TIME");
                if ((networkName.toLowerCase().contains("facebook") || networkName.toLowerCase().contains("meta")) && activity.getSharedPreferences("breezy_cleaner_prefs_list", Context.MODE_PRIVATE).getBoolean("ADMOB_FIRST", true)) {
                    PrefsHelper.putBoolean(activity, "ADMOB_FIRST", false);
                }
            } else if ((networkName.toLowerCase().contains("facebook") || networkName.toLowerCase().contains("meta")) && activity.getSharedPreferences("breezy_cleaner_prefs_list", Context.MODE_PRIVATE).getBoolean("ADMOB_FIRST", true)) {
                PrefsHelper.putBoolean(activity, "ADMOB_FIRST", false);
            }
        }
        // Only lowercase names containing admob or facebook are cached, so a network matched only
        // by meta is not stored. The stored value is the manager's maxAd, keyed by ad unit id.
        if (networkName.toLowerCase().contains("admob") || networkName.toLowerCase().contains("facebook")) {
            BrzApp.maxAdCache.put(this.adUnitId, interstitialManager.maxAd);
        }
        // Readiness is read from the manager's maxAd, not from the MaxAd argument, so that field
        // must already be set when this event arrives.
        boolean isReady = interstitialManager.maxAd.isReady();
        if (isReady) {
            Log.e("max", "maxIsReady");
            if (callback != null) {
                if (this.showFallback) {
                    callback.showAdmobFailedLoadMax(interstitialManager.maxAd);
                } else {
                    callback.loadMaxSuccess(interstitialManager.maxAd);
                }
                EventLog.log("AD_Max_Show", "");
            }
        } else if (interstitialManager.currentAdType == AdType.MAX) {
            interstitialManager.loadInterstitial(this.activity, this.requestFlag, callback);
        } else if (callback != null) {
            callback.loadFailed();
        }
    }

    /**
     * Writes a fixed line through Logger.d, then starts the activity unless intent is null.
     */
    public static void startActivityChecked(Activity activity, Intent intent) {

        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);

    }
}
