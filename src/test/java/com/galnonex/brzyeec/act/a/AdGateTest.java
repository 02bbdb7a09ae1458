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
        FirebaseAnalytics.getInstance(app).events.clear();
        AdHolder.instance = null;
    }

    @After
    public void noFill() {
        MobileAds.fillForTests = false;
        MaxInterstitialAd.fillForTests = false;
    }

    /** Runs the gate until it leaves (at most 15 s) and returns the screen it opened. */
    private Intent runGate() {
        ADActiviy gate = Robolectric.buildActivity(ADActiviy.class).setup().get();
        for (int i = 0; i < 150 && !gate.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(gate.isFinishing());
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(BreezyMainC.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("fromAD", 0));
        return next;
    }

    private boolean logged(String event) {
        return FirebaseAnalytics.getInstance(app).events.stream().anyMatch(e -> e.first.equals(event));
    }

    @Test
    public void consentAllowsAdsAndIsStored() {
        assertFalse(BrzApp.enabled);
        runGate();
        assertTrue(BrzApp.enabled);
        assertTrue(app.getSharedPreferences("amz_om_canreq_ad", 0).getBoolean("amz_c_ad_om", false));
    }

    @Test
    public void withNoFillAnywhereTheGateOpensTheMainScreen() {
        BrzApp.enabled = true;
        BrzApp.trustMode = "TRUST_FULL";
        runGate();
        assertTrue(logged("AD_Admob_Load_Failed"));
        assertTrue(logged("AD_Max_Load_Failed"));
        assertFalse(logged("AD_Admob_Show_Close"));
    }

    @Test
    public void aFilledMaxInterstitialIsShownAndItsCloseOpensTheMainScreen() {
        MaxInterstitialAd.fillForTests = true;
        BrzApp.enabled = true;
        runGate();
        assertTrue(logged("AD_Max_Loaded"));
        assertTrue(logged("AD_Max_Show_Success"));
        assertTrue(logged("AD_Max_Show_Close"));
    }
}
