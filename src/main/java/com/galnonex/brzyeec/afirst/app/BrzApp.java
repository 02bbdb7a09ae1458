/*
 * Application start-up. onCreate restores two preference-backed flags into static fields and
 * creates the shared app-open ad manager. It posts ad-SDK init tasks at once and after 3 s,
 * installs the lifecycle tracker, and registers screen-on and package-removed receivers. It also
 * schedules periodic notification work, starts the install-referrer check unless it is already
 * marked done, and runs a search-event task once after 5 s. The static fields are the state that
 * screens and helper objects share. The static helpers take the app as a parameter, so those tasks
 * and listeners can call back into it.
 */
package com.galnonex.brzyeec.afirst.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.applovin.sdk.AppLovinSdk;
import com.galnonex.brzyeec.playnot.BasicNotification;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import ads.AppOpenAdManager;
import analytics.Analytics;
import app.ads.AdsInitTask;
import app.ads.AppLovinInitListener;
import app.ads.InstallReferrerListener;
import app.ads.SearchEventTask;
import app.events.ActionReceiver;
import app.events.UninstallReceiver;
import app.storage.Logger2;
import lifecycle.AppLifecycleTracker;
import receivers.ReceiverRegistrar;

/**
 * The application: holds the app-wide state that the screens share and starts what nothing else
 * starts.
 */
public class BrzApp extends Application implements Configuration.Provider {

    /**
     * Set first thing in onCreate and null before then.
     */
    public static BrzApp instance;
    public static Context appContext;
    public static List pendingList = new ArrayList();
    public static ArrayList<String> appSizeLabels = new ArrayList<>();
    public static AppOpenAdManager adManager;
    /**
     * The value used before onCreate reads the stored mode, and also when nothing is stored.
     */
    public static String trustMode = "TRUST_AD_ONLY";
    public static boolean adsAllowed;
    /**
     * -1 means no tag. ADActiviy.launchMain passes it to the main screen as "tag".
     */
    public static int launchTag = -1;
    public static Activity adSource;
    public static Activity currentActivity;
    public static Activity lastAppActivity;
    public static List<Activity> activityStack = new ArrayList<>();
    public static HashMap<String, Object> maxAdCache = new HashMap<>();
    /**
     * Written by each screen's onWindowFocusChanged, so the last writer wins.
     */
    public static boolean windowFocused;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        // The last validated trust mode and the last consent answer, so ads work from the start.
        trustMode = getSharedPreferences("IntervalCheckerPrefs", MODE_PRIVATE).getString("appuserstatekey", "TRUST_AD_ONLY");
        adsAllowed = getSharedPreferences("amz_om_canreq_ad", MODE_PRIVATE).getBoolean("amz_c_ad_om", false);
        // Reset on every process start, so a tag never survives a restart.
        launchTag = -1;
        Logger2.init(this);

        // Created before the init tasks and tracker that follow.
        adManager = new AppOpenAdManager();
        Handler handler = new Handler(Looper.getMainLooper());
        // Mode 0 runs on the next main-loop pass after onCreate, mode 1 after 3 s. The AppLovin
        // init call is issued between them.
        handler.post(new AdsInitTask(this, 0));
        AppLovinSdk.getInstance(this).initializeSdk(new AppLovinInitListener());
        handler.postDelayed(new AdsInitTask(this, 1), 3000L);

        AppLifecycleTracker.instance = new AppLifecycleTracker(0);
        // Stored statically before registration, so other code can reach the same tracker that
        // receives the callbacks.
        registerActivityLifecycleCallbacks(AppLifecycleTracker.instance);

        ReceiverRegistrar.register(this, new ActionReceiver(this, 2), new IntentFilter(Intent.ACTION_SCREEN_ON));
        IntentFilter removed = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // never match.
        removed.addDataScheme("package");
        ReceiverRegistrar.register(this, new UninstallReceiver(), removed);

        // KEEP leaves an existing schedule in place across restarts. 15 minutes is the shortest
        // period WorkManager allows.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("basic_notification", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(BasicNotification.class, 15, TimeUnit.MINUTES).build());

        // Skips the referrer connection once PLAY_REFERRER_CHECKED is true. Nothing in this class
        // sets it.
        if (!getSharedPreferences("breezy_cleaner_prefs_list", MODE_PRIVATE).getBoolean("PLAY_REFERRER_CHECKED", false)) {
            InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
            client.startConnection(new InstallReferrerListener(this, client));
        }
        // A daemon timer does not keep the process alive. The task runs once, after 5 s, on the
        // timer's own thread.
        new Timer("search-event", true).schedule(new SearchEventTask(this), 5000L);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Supplies the configuration WorkManager uses when it is initialised on demand from this
        // application.
        return new Configuration.Builder().build();
    }

    /** Screen on (at most once a minute): refresh the ongoing notification now. */
    public static void runUsageTask(BrzApp app) {
        // Runs the same worker as the periodic job once, right away.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(BasicNotification.class));
    }

    /** The value of "key=" in an install referrer such as "utm_source=x&utm_medium=y". */
    public static String extractParam(BrzApp app, String referrer, String key) {
        // For example, "utm_source=x&utm_medium=y" with key "utm_medium" finds index 13. Start
        // moves to 24, there is no '&' after it, so "y" is returned. A missing key gives
        // "unknown".
        int start = referrer.indexOf(key + "=");
        if (start < 0) return "unknown";
        start += key.length() + 1;
        int end = referrer.indexOf('&', start);
        return referrer.substring(start, end < 0 ? referrer.length() : end);
    }

    /** Keeps the install source and reports it once. */
    public static void logAttribution(BrzApp app, String source, String medium, String campaign) {
        // apply writes the preferences in the background without blocking the caller.
        app.getSharedPreferences("breezy_cleaner_prefs_list", MODE_PRIVATE).edit()
                .putString("INSTALL_SOURCE", source).putString("INSTALL_MEDIUM", medium)
                .putString("INSTALL_CAMPAIGN", campaign).apply();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("medium", medium);
        bundle.putString("campaign", campaign);
        FirebaseAnalytics.getInstance(app).logEvent("install_attribution", bundle);
        Analytics.getInstance().getLogger().logEvent("App_Attribution", source + "--" + medium + "--" + campaign);
    }

    /** The delayed start-up step: cache an app-open ad once the ad SDKs are up. */
    public final void handleDelayedTask(boolean force) {
        // force loads even when the stored consent flag is false.
        if (force || adsAllowed) adManager.loadAd(this);
    }

    /**
     * No app-open ad to show on return to the app: in the modes that allow ads, the ad gate
     * (which tries an interstitial and then opens the main screen) takes over.
     */
    public final void handleAdHidden() {
        Analytics.getInstance().getLogger().logEvent("APP_OPEN_Hidden", trustMode);
        // In every other trust mode no gate opens.
        if (trustMode.equals("TRUST_FULL") || trustMode.equals("TRUST_AD_ONLY")) {
            Intent gate = new Intent().setClassName(this, "com.galnonex.brzyeec.act.a.ADActiviy");
            // Needed because this starts an activity from the application context, outside any
            // activity's task.
            gate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(gate);
        }
    }
}
