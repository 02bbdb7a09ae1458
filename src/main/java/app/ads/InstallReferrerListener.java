package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bumptech.glide.PrefsHelper;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.ReferrerCallback;
import com.facebook.FacebookSdk;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import analytics.Analytics;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import kotlin.text.StringsKt;

/**
 * The constructor sets the mode. Kind 0 stores and classifies the referrer for the app. Kind 1
 * records it in Facebook app event preferences.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final int kind;
    public final Object context;
    public final InstallReferrerClient referrerClient;

    public InstallReferrerListener(BrzApp brzApp, InstallReferrerClient installReferrerClient) {
        this.kind = 0;
        this.context = brzApp;
        this.referrerClient = installReferrerClient;
    }

    public InstallReferrerListener(InstallReferrerClient installReferrerClient, ReferrerCallback callback) {
        this.kind = 1;
        this.referrerClient = installReferrerClient;
        this.context = callback;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // Only kind 0 logs the disconnect, and neither mode reconnects.
        switch (this.kind) {
            case 0:
                Log.e("Referrer", "Install Referrer Service disconnected.");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        int kind = this.kind;
        Object owner = this.context;
        InstallReferrerClient installReferrerClient = this.referrerClient;
        switch (kind) {
            case 0:
                // Response code 0 means setup succeeded. The checked flag is written before
                // reading, so it is set even if the read fails.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    PrefsHelper.putBoolean(((BrzApp) owner).getApplicationContext(), "PLAY_REFERRER_CHECKED", true);
                    try {
                        String installReferrer = installReferrerClient.getInstallReferrer().getInstallReferrer();
                        Context applicationContext = ((BrzApp) owner).getApplicationContext();
                        // Stored lower-cased, or as the literal "empty" when the service returns
                        // null.
                        String storedValue = installReferrer != null ? installReferrer.toLowerCase() : "empty";
                        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("breezy_cleaner_prefs_list",
                                0).edit();
                        editor.putString("PLAY_REFERRER_VALUE", storedValue);
                        editor.apply();
                        // Each UTM field stays "unknown" unless its "key=" appears in the raw
                        // referrer, checked case-sensitively. For example, a referrer with ttclid
                        // but no utm keys is attributed to tiktok with medium and campaign
                        // "unknown".
                        String utmSource = "unknown";
                        String utmMedium = "unknown";
                        String utmCampaign = "unknown";
                        if (installReferrer != null) {
                            if (installReferrer.contains("utm_source=")) {
                                utmSource = BrzApp.extractParam((BrzApp) owner,installReferrer, "utm_source");
                            }
                            if (installReferrer.contains("utm_medium=")) {
                                utmMedium = BrzApp.extractParam((BrzApp) owner, installReferrer, "utm_medium");
                            }
                            if (installReferrer.contains("utm_campaign=")) {
                                utmCampaign = BrzApp.extractParam((BrzApp) owner, installReferrer, "utm_campaign");
                            }
                        }
                        // Branch order sets precedence: TikTok markers, then Facebook-family
                        // names, then gclid. A referrer naming both tiktok and facebook counts as
                        // tiktok.
                        if (installReferrer != null && (installReferrer.toLowerCase().contains("tiktok") || "tiktok".equals(utmSource) || installReferrer.toLowerCase().contains("ttclid"))) {
                            Log.d("Referrer", "Install source: TikTok");
                            Analytics.getInstance().getLogger().logEvent("App_Referrer", "tiktok");
                            BrzApp.logAttribution((BrzApp) owner, "tiktok", utmMedium, utmCampaign);
                        } else if (installReferrer != null && (installReferrer.toLowerCase().contains("facebook")
                                || installReferrer.toLowerCase().contains("cozyads")
                                || installReferrer.toLowerCase().contains("instagram")
                                || installReferrer.toLowerCase().contains("whatsapp")
                                || installReferrer.toLowerCase().contains("lofelt"))) {
                            Log.d("Referrer", "Install source: Facebook");
                            Analytics.getInstance().getLogger().logEvent("App_Referrer", "facebook");
                            BrzApp.logAttribution((BrzApp) owner, "facebook", utmMedium, utmCampaign);
                        } else if (installReferrer != null && installReferrer.contains("gclid")) {
                            Analytics.getInstance().getLogger().logEvent("App_Referrer", "google");
                            BrzApp.logAttribution((BrzApp) owner, "google_ads", utmMedium, utmCampaign);
                        } else {
                            Log.d("Referrer", "Install source: Other");
                            Analytics.getInstance().getLogger().logEvent("App_Referrer", installReferrer == null ? "empty" : installReferrer);
                            BrzApp.logAttribution((BrzApp) owner, utmSource, utmMedium, utmCampaign);
                        }

                    } catch (Exception e) {
                        Log.e("Referrer", "Error retrieving referrer: " + e.getMessage());
                    } finally {
                        // Runs after success or a caught exception.
                        installReferrerClient.endConnection();
                    }
                } else {
                    Log.e("Referrer", "Referrer setup failed with response code: " + responseCode);
                    installReferrerClient.endConnection();
                }
                return;
            default:
                // Skipped when CrashShieldHandler reports this instance, and any Throwable inside
                // goes to CrashShieldHandler instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                            // Code 2 still marks the referrer as updated, while other non-zero
                            // codes leave preferences unchanged.
                            if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                                FacebookSdk.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit().putBoolean("is_referrer_updated", true).apply();
                            }
                        } else {
                            ReferrerDetails installReferrer;
                            try {
                                installReferrer = installReferrerClient.getInstallReferrer();
                            } catch (RemoteException unused) {
                                // Returns before setting is_referrer_updated, after closing the
                                // connection.
                                installReferrerClient.endConnection();
                                return;
                            }
                            String referrerUrl = installReferrer.getInstallReferrer();
                            // Only referrers containing "fb" or "facebook" are saved, but
                            // is_referrer_updated is set after any successful read, including a
                            // null referrer.
                            if (referrerUrl != null
                                    && (StringsKt.contains(referrerUrl, "fb", false) || StringsKt.contains(referrerUrl, "facebook", false))) {
                                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = AppEventsLoggerImpl.c;
                                FacebookSdk.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit().putString("install_referrer", referrerUrl).apply();
                            }
                            FacebookSdk.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit().putBoolean("is_referrer_updated", true).apply();
                        }
                        // Failures while closing the connection are ignored.
                        try {
                            installReferrerClient.endConnection();
                        } catch (Exception unused2) {
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, this);
                    }
                }
                return;
        }
    }


}
