/*
 * Loads interstitial ads from AdMob or AppLovin MAX and reports paid MAX impressions.
 * loadInterstitial gates on BrzApp.adsAllowed and BrzApp.trustMode. When ads are blocked it
 * reports failure after a delay; in TRUST_FULL it alternates networks using the type stored in
 * AdHolder; otherwise it goes straight to loadMaxInterstitial. loadMaxInterstitial serves a
 * preloaded ad from BrzApp.maxAdCache or starts a fresh load, and may call back into
 * loadInterstitial. onAdRevenuePaid and logAdImpression use the activity and prefsStore that
 * loadInterstitial last set.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.bumptech.glide.PrefsHelper;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.listener.MaxAdCacheListener;
import ads.store.AdHolder;
import ads.store.AdType;
import ads.store.IntervalPrefs;
import analytics.Analytics;
import analytics.EventLogger;

public final class InterstitialManager implements MaxAdRevenueListener {
    public static InterstitialManager instance;
    public Activity activity;
    /**
     * Network chosen for the current request; loadMaxInterstitial reads it to decide whether an
     * unready cached ad triggers a full reload.
     */
    public AdType currentAdType;
    public boolean loading;

    public InterstitialAd admobAd;
    public MaxInterstitialAd maxAd;
    /**
     * Counts MAX requests made in TRUST_FULL or eligible TRUST_AD_ONLY mode; its parity picks the
     * ad unit.
     */
    public int maxRequestCount;
    public boolean shown;
    public IntervalPrefs prefsStore;
    public boolean usingCache;

    /**
     * Needs manager.activity to be set, which loadInterstitial does, because the Firebase instance
     * is taken from that activity.
     */
    public static void logAdImpression(InterstitialManager manager, String adType, String adSource) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(manager.activity);
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", adType);
        bundle.putString("ad_source", adSource);
        bundle.putString("event", "ad_impression");
        firebaseAnalytics.logEvent("ad_impression_event", bundle);
    }

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
            instance.loading = false;
            instance.maxRequestCount = 0;
        }
        return instance;
    }

    /**
     * Each call resets loading and shown and rebuilds prefsStore from the given activity before
     * choosing a network.
     */
    public final void loadInterstitial(Activity activity, boolean requestFlag, InterstitialCallback adCallback) {
        this.loading = false;
        this.shown = false;
        this.prefsStore = new IntervalPrefs(activity);
        this.activity = activity;
        if (!BrzApp.adsAllowed) {
            // new Handler() binds to the calling thread's looper, so this must run on a looper
            // thread; the failure task fires after three seconds.
            new Handler().postDelayed(new LoadFailedTask(adCallback, 0), 3000);
        } else {
            // TRUST_NONE reports failure after a delay, TRUST_FULL alternates between AdMob and
            // MAX, and every other mode goes straight to MAX.
            boolean allowShow = !BrzApp.trustMode.equals("TRUST_NONE");
            Analytics.getInstance().getLogger().logEvent("Allow_ShowAD", allowShow ? "allow" : "limit");
            if (!allowShow) {
                new Handler().postDelayed(new LoadFailedTask(adCallback, 1), 3000);
            } else if (!BrzApp.trustMode.equals("TRUST_FULL")) {
                loadMaxInterstitial(activity, adCallback, false, requestFlag);
            } else {
                // Falls back to the main looper when the current thread has none, so the request
                // logger can still be posted.
                new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).post(new InterstitialRequestLogger(this, adCallback, requestFlag, 4));
                AdType nextType;
                // Double-checked creation of the shared AdHolder, locking on its class so only one
                // instance is built.
                if (AdHolder.instance == null) {
                    synchronized (AdHolder.class) {
                        if (AdHolder.instance == null) {
                            AdHolder.instance = new AdHolder(activity.getApplicationContext());
                        }
                    }
                }
                AdHolder adStore = AdHolder.instance;
                // AdHolder.value is the lock for attributes, which holds the AdType, and for the
                // SharedPreferences kept in source.
                synchronized (adStore.value) {
                    nextType = (AdType) adStore.attributes;
                }

                this.currentAdType = nextType;
                // When PrefsHelper.getInt for "MAX_FIRST_ZP_TIME" exceeds 2 and ADMOB_FIRST is still true (its
                // default), this request is forced to AdMob and that choice is stored.
                if (PrefsHelper.getInt(activity, 1, "MAX_FIRST_ZP_TIME") > 2 && activity.getSharedPreferences("breezy_cleaner_prefs_list", Context.MODE_PRIVATE).getBoolean("ADMOB_FIRST", true)) {
                    // Setting both the in-memory and persisted type to ADMOB means the toggle
                    // below stores MAX, so the following request goes to MAX.
                    synchronized (adStore.value) {
                        adStore.attributes = AdType.ADMOB;
                        ((SharedPreferences) adStore.source).edit().putString("currentAdType", "ADMOB").apply();
                    }
                    this.currentAdType = AdType.ADMOB;
                }
                Log.e("ADManager", "Current Ad Type: " + this.currentAdType);

                // Alternate the stored ad type for the next request
                synchronized (adStore.value) {
                    // Example: stored MAX makes this request MAX and stores ADMOB; the next call
                    // then reads ADMOB and stores MAX again.
                    AdType toggledType = (AdType) adStore.attributes == AdType.ADMOB ? AdType.MAX : AdType.ADMOB;
                    adStore.attributes = toggledType;
                    ((SharedPreferences) adStore.source).edit().putString("currentAdType", toggledType.name()).apply();
                    nextType = (AdType) adStore.attributes;
                }
                Log.e("ADManager", "Next Ad Type: " + nextType);
                // Writes the just-toggled value a second time, so both the field and the
                // preference keep the next type.
                synchronized (adStore.value) {
                    adStore.attributes = nextType;
                    ((SharedPreferences) adStore.source).edit().putString("currentAdType", nextType.name()).apply();
                }
                if (this.currentAdType == AdType.MAX) {
                    loadMaxInterstitial(activity, adCallback, false, requestFlag);
                    return;
                }
                this.admobAd = null;
                Analytics.getInstance().getLogger().logEvent("AD_Admob_Req", "");
                Bundle extras = new AppLovinExtras.Builder().setMuteAudio(true).build();
                // The AppLovin extras bundle mutes audio for mediated AppLovin demand;
                // InterstitialLoadHandler receives the load result along with the callback and
                // requestFlag.
                InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().addNetworkExtrasBundle(ApplovinAdapter.class, extras).build(), new InterstitialLoadHandler(this, activity, adCallback, requestFlag));
            }
        }
    }

    /**
     * Serves a cached MAX ad or loads a new one. afterAdmobFailed chooses which callback gets a
     * ready cached ad. With a null adCallback a ready cached ad is shown at once. Exceptions are
     * only printed, so the callback may never fire.
     */
    public final void loadMaxInterstitial(Activity activity, InterstitialCallback adCallback, boolean afterAdmobFailed, boolean requestFlag) {
        try {
            String mid = "YOUR_MAX_AD_UNIT_ID_1";
            String defaultMid = "YOUR_MAX_AD_UNIT_ID_2";
            Analytics.getInstance().getLogger().logEvent("AD_Max_Req", "");
            this.usingCache = false;
            // Only TRUST_FULL, or TRUST_AD_ONLY with the USER_CHECK flag st unset, may alternate
            // units; any other mode uses the second unit.
            if (BrzApp.trustMode.equals("TRUST_FULL") || (BrzApp.trustMode.equals("TRUST_AD_ONLY") && !activity.getSharedPreferences("USER_CHECK", Context.MODE_PRIVATE).getBoolean("st", false))) {
                // Alternate between the two ad units unless the first one is already cached
                if (!BrzApp.maxAdCache.containsKey("YOUR_MAX_AD_UNIT_ID_1") && this.maxRequestCount % 2 == 0) {
                    mid = defaultMid;
                }
                // Example: with unit 1 not cached, count 0 picks unit 2 and count 1 keeps unit 1;
                // a cached unit 1 is kept whatever the count.
                this.maxRequestCount++;
            } else {
                mid = defaultMid;
            }
            // BrzApp.maxAdCache holds preloaded MaxInterstitialAd objects keyed by unit id. Each
            // entry is used at most once, because both outcomes remove it.
            if (BrzApp.maxAdCache.containsKey(mid)) {
                this.usingCache = true;
                Analytics.getInstance().getLogger().logEvent("AD_Max_Cache_Use", "");
                this.maxAd = (MaxInterstitialAd) BrzApp.maxAdCache.get(mid);
                MaxAdCacheListener cacheListener = new MaxAdCacheListener(mid, adCallback, activity, this);
                this.maxAd.setListener(cacheListener);
                if (this.maxAd.isReady()) {
                    Log.e("max", "maxIsReady");
                    Analytics.getInstance().getLogger().logEvent("AD_Cache_Max_Show", "");
                    if (adCallback != null) {
                        if (afterAdmobFailed) {
                            adCallback.showAdmobFailedLoadMax(this.maxAd);
                        } else {
                            adCallback.loadMaxSuccess(this.maxAd);
                        }
                    } else {
                        this.maxAd.showAd();
                    }
                    // Removing the entry after handing the ad over stops a later request from
                    // receiving the same ad object.
                    BrzApp.maxAdCache.remove(mid);
                    return;
                }
                // An unready cached ad is discarded. If MAX was the chosen network the whole load
                // restarts; otherwise the callback is told of failure.
                Analytics.getInstance().getLogger().logEvent("AD_Max_Cache_Use_Failed", "");
                BrzApp.maxAdCache.remove(mid);
                if (this.currentAdType == AdType.MAX) {
                    // Under TRUST_FULL the previous call already flipped the stored type from MAX
                    // to ADMOB, so this retry asks AdMob.
                    loadInterstitial(activity, requestFlag, adCallback);
                } else if (adCallback != null) {
                    adCallback.loadFailed();
                }
            } else {
                // Only this fresh-load path registers the manager as the revenue listener within
                // this method.
                this.maxAd = new MaxInterstitialAd(mid, activity);
                this.maxAd.setRevenueListener(this);
                this.maxAd.setListener(new MaxInterstitialListener(this, activity, mid, adCallback, afterAdmobFailed, requestFlag));
                Log.e("max", "maxRequest");
                this.maxAd.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        // The flag is only sent as the Allow_UpEvent value; nothing later in this method reads it.
        boolean allowUpload = !BrzApp.trustMode.equals("TRUST_AD_ONLY") && !BrzApp.trustMode.equals("TRUST_NONE");
        Analytics.getInstance().getLogger().logEvent("Allow_UpEvent", allowUpload ? "allow" : "limit");
        String networkName = maxAd.getNetworkName();
        Analytics.getInstance().getLogger().logEvent("AD_Max_Platform", networkName);

        Log.e("TAG", "AD_Max_Platform: " + networkName);

        // Matches any network name containing meta or facebook, in any letter case.
        if (networkName.toLowerCase().contains("meta") || networkName.toLowerCase().contains("facebook")) {
            SharedPreferences prefs = this.prefsStore.prefs;
            // metashow2 defaults to 1, so only the first Meta revenue event on a fresh store sends
            // the one-off events; the count then becomes 2 and keeps rising.
            int metaShowCount = prefs.getInt("metashow2", 1);
            if (metaShowCount == 1) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity);
                Bundle firebaseBundle = new Bundle();
                firebaseAnalytics.logEvent("tutorial_complete", firebaseBundle);
                firebaseBundle.putString("times", "1");
                firebaseAnalytics.logEvent("AD_9", firebaseBundle);
                AppEventsLoggerImpl fbLogger = new AppEventsLoggerImpl(this.activity, null);
                Bundle fbBundle = new Bundle();
                fbLogger.e("fb_mobile_complete_registration", firebaseBundle);
                fbBundle.putString("times", "1");
                fbLogger.e("AD_9", fbBundle);
            }
            prefs.edit().putInt("metashow2", metaShowCount + 1).apply();
        }
        double revenue = maxAd.getRevenue();
        maxAd.getRevenuePrecision();
        // Revenue with UNAVAILABLE precision is skipped entirely, so no price bucket or impression
        // event is sent for it.
        if (!maxAd.getRevenuePrecision().equals("UNAVAILABLE")) {
            EventLogger logger = Analytics.getInstance().getLogger();
            // Revenue is scaled by 1000 and rounded; for example 0.0123 becomes 12.3, rounds to 12
            // and lands in 10 - 15.
            long priceLevel = Math.round(revenue * 1000.0D);
            String priceRange;
            // Lower bounds are inclusive: 0 - 1 covers only a rounded 0 or below, and 1 - 5 covers
            // 1 to 4. Steps are 5 wide to 45, 10 wide to 95, then 95 - 100, 50 wide to 250, 200
            // wide to 650, and 650+ above.
            if (priceLevel < 1L) {
                priceRange = "0 - 1";
            } else if (priceLevel >= 1L && priceLevel < 5L) {
                priceRange = "1 - 5";
            } else if (priceLevel >= 5L && priceLevel < 10L) {
                priceRange = "5 - 10";
            } else if (priceLevel >= 10L && priceLevel < 15L) {
                priceRange = "10 - 15";
            } else if (priceLevel >= 15L && priceLevel < 20L) {
                priceRange = "15 - 20";
            } else if (priceLevel >= 20L && priceLevel < 25L) {
                priceRange = "20 - 25";
            } else if (priceLevel >= 25L && priceLevel < 30L) {
                priceRange = "25 - 30";
            } else if (priceLevel >= 30L && priceLevel < 35L) {
                priceRange = "30 - 35";
            } else if (priceLevel >= 35L && priceLevel < 40L) {
                priceRange = "35 - 40";
            } else if (priceLevel >= 40L && priceLevel < 45L) {
                priceRange = "40 - 45";
            } else if (priceLevel >= 45L && priceLevel < 55L) {
                priceRange = "45 - 55";
            } else if (priceLevel >= 55L && priceLevel < 65L) {
                priceRange = "55 - 65";
            } else if (priceLevel >= 65L && priceLevel < 75L) {
                priceRange = "65 - 75";
            } else if (priceLevel >= 75L && priceLevel < 85L) {
                priceRange = "75 - 85";
            } else if (priceLevel >= 85L && priceLevel < 95L) {
                priceRange = "85 - 95";
            } else if (priceLevel >= 95L && priceLevel < 100L) {
                priceRange = "95 - 100";
            } else if (priceLevel >= 100L && priceLevel < 150L) {
                priceRange = "100 - 150";
            } else if (priceLevel >= 150L && priceLevel < 200L) {
                priceRange = "150 - 200";
            } else if (priceLevel >= 200L && priceLevel < 250L) {
                priceRange = "200 - 250";
            } else if (priceLevel >= 250L && priceLevel < 450L) {
                priceRange = "250 - 450";
            } else if (priceLevel >= 450L && priceLevel < 650L) {
                priceRange = "450 - 650";
            } else {
                priceRange = "650+";
            }

            logger.logEvent("Price_Max_Open", priceRange);
            // The Firebase ad_impression event carries the raw revenue as value with USD currency,
            // plus the network, format and ad unit.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity);
            Bundle impressionBundle = new Bundle();
            impressionBundle.putString("ad_platform", "appLovin");
            impressionBundle.putString("ad_source", networkName);
            impressionBundle.putString("ad_format", maxAd.getFormat().getLabel());
            impressionBundle.putString("ad_unit_name", maxAd.getAdUnitId());
            impressionBundle.putDouble("value", revenue);
            impressionBundle.putString("currency", "USD");
            firebaseAnalytics.logEvent("ad_impression", impressionBundle);
            AppEventsLoggerImpl fbLogger = new AppEventsLoggerImpl(this.activity, null);
            Bundle fbBundle = new Bundle();
            fbBundle.putString("fb_currency", "USD");
            fbLogger.d("AdImpression", revenue, fbBundle);
        }
    }
}
