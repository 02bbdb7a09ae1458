/*
 * Robolectric tests of ADActiviy, the gate that ends by opening BreezyMainC. Each run drives the
 * gate until it finishes and checks that it started BreezyMainC with fromAD set to 1. The ad
 * libraries' fillForTests switches decide whether a load fills, and the analytics events show
 * whether an ad was shown and closed. BrzApp, AdHolder and the analytics events are static, so
 * they are reset before each test, and the fill switches after it.
 */
package com.galnonex.brzyeec.act.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.afirst.BreezyMainC;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads.store.AdHolder;

/** The ad gate: consent, then an app-open ad or an interstitial, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void clearEvents() {
        // Cleared so value() sees only this test's events; a null AdHolder.instance drops any ad
        // held from an earlier test.
        FirebaseAnalytics.getInstance(app).events.clear();
        AdHolder.instance = null;
    }

    @After
    public void noFill() {
        // Switched off after each test so a fill does not carry into the next.
        MobileAds.fillForTests = false;
        MaxInterstitialAd.fillForTests = false;
    }

    /** Runs the gate until it leaves (at most 15 s) and returns the screen it opened. */
    private Intent runGate() {
        ADActiviy gate = Robolectric.buildActivity(ADActiviy.class).setup().get();
        // 150 rounds of 100 ms give the 15 s limit; the loop stops early once the gate is
        // finishing.
        for (int i = 0; i < 150 && !gate.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(gate.isFinishing());
        // Takes the first start that was recorded, which the test requires to be BreezyMainC.
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(BreezyMainC.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("fromAD", 0));
        return next;
    }

    /**
     * The value of the first logged event with this name, or null if there is none.
     */
    private String value(String event) {
        return FirebaseAnalytics.getInstance(app).events.stream().filter(logged -> logged.first.equals(event))
                .map(logged -> logged.second.getString("value")).findFirst().orElse(null);
    }

    @Test
    public void consentAllowsAdsAndIsStored() {
        // Consent is expected to be off before the gate runs.
        assertFalse(BrzApp.adsAllowed);
        runGate();
        assertTrue(BrzApp.adsAllowed);
        // Consent is also stored, under the amz_om_canreq_ad file and the amz_c_ad_om key.
        assertTrue(app.getSharedPreferences("amz_om_canreq_ad", 0).getBoolean("amz_c_ad_om", false));
    }

    /** Each trust mode, without and then with a fill: a fill is shown and closed, and the gate goes on either way. */
    @Test
    public void eachTrustModeGoesOnToTheMainScreenWithOrWithoutAFill() {
        for (String mode : new String[]{"TRUST_NONE", "TRUST_AD_ONLY", "TRUST_FULL"}) {
            for (boolean fill : new boolean[]{false, true}) {
                FirebaseAnalytics.getInstance(app).events.clear();
                // Cleared so an ad cached in an earlier round cannot be shown without a new fill.
                BrzApp.maxAdCache.clear();
                // Consent is set directly, so each round tests only the trust mode and the fill.
                BrzApp.adsAllowed = true;
                BrzApp.trustMode = mode;
                MobileAds.fillForTests = fill;
                MaxInterstitialAd.fillForTests = fill;
                runGate();
                boolean shown = FirebaseAnalytics.getInstance(app).events.stream().anyMatch(logged -> logged.first.endsWith("_Show_Close"));
                // With fill=true, TRUST_AD_ONLY and TRUST_FULL are expected to log an event ending
                // in _Show_Close and TRUST_NONE none; with no fill nothing is shown. The message
                // names the failing round.
                assertEquals(mode + " fill=" + fill, fill && !mode.equals("TRUST_NONE"), shown);
                // Allow_ShowAD is logged as limit for TRUST_NONE and as allow for both other
                // modes, whatever the fill.
                assertEquals(mode.equals("TRUST_NONE") ? "limit" : "allow", value("Allow_ShowAD"));
            }
        }
    }
}
