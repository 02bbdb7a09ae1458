/*
 * Robolectric tests of edge cases in the interstitial flow, run against the shared
 * InterstitialManager, whose loading, currentAdType and activity fields each test sets by hand. A
 * Waiter stands in for the screen and records every callback, so a test can check both which
 * callback came and that no other did. The revenue test reads the events captured by the analytics
 * instance.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.store.AdType;

/** A loaded interstitial that then fails to show, and the price range of a paid one. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialShowTest {
    /** The screen waiting on the ad: records what it is told. */
    static class Waiter implements InterstitialCallback {
        /**
         * Callback names in call order; comparing the whole list checks order and count at once.
         */
        final List<String> told = new ArrayList<>();

        public void loadAdmobSuccess(InterstitialAd ad) { told.add("admob"); }
        public void loadMaxSuccess(MaxInterstitialAd ad) { told.add("max"); }
        public void loadFailed() { told.add("failed"); }
        public void adClose() { told.add("close"); }
        public void showAdmobFailedLoadMax(MaxInterstitialAd ad) { told.add("max after admob"); }
    }

    /**
     * setup() takes the activity through create, start and resume, so the listeners get a live
     * Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * A process-wide singleton; each test sets the fields it depends on rather than relying on
     * defaults.
     */
    private final InterstitialManager manager = InterstitialManager.getInstance();

    /**
     * Builds a MaxAd with a chosen revenue; the other getters return fixed values for network,
     * precision, format and unit.
     */
    private static MaxAd paid(double revenue) {
        return new MaxAd() {
            public String getNetworkName() { return "AppLovin"; }
            public double getRevenue() { return revenue; }
            public String getRevenuePrecision() { return "exact"; }
            public MaxAdFormat getFormat() { return MaxAdFormat.INTERSTITIAL; }
            public String getAdUnitId() { return "unit"; }
        };
    }

    @Test
    public void aFailedShowEndsTheAdForTheWaitingScreen() {
        Waiter max = new Waiter();
        // Set first so the test can show that a display failure clears the loading flag.
        manager.loading = true;
        // A MAX display failure must end the wait with adClose alone, not loadFailed, so the
        // waiting screen can go on.
        new MaxInterstitialListener(manager, activity, "unit", max, false, false).onAdDisplayFailed(paid(0), new MaxError() {
            public int getCode() { return -23; }
            public String getMessage() { return "Failed to display ad"; }
        });
        assertEquals(List.of("close"), max.told);
        assertFalse(manager.loading);

        Waiter admob = new Waiter();
        // Even with the manager marked as on MAX, an AdMob show failure is expected to report only
        // close and not switch to showAdmobFailedLoadMax.
        manager.currentAdType = AdType.MAX;
        // The failure has to pass through the InterstitialLoadHandler wrapping the Waiter; the
        // second argument is null.
        new InterstitialShowCallback(new InterstitialLoadHandler(manager, activity, admob, false), null)
                .onAdFailedToShowFullScreenContent(new AdError(1, "The ad was already used."));
        assertEquals(List.of("close"), admob.told);
    }

    @Test
    public void aPaidImpressionIsLoggedInItsPriceRange() {
        manager.activity = activity;
        // A revenue of 0.042 is expected to be logged with the value "40 - 45".
        manager.onAdRevenuePaid(paid(0.042));
        String range = null;
        // Keeps the last Price_Max_Open event, so a later event overrides an earlier one.
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(activity).events) {
            if (event.first.equals("Price_Max_Open")) range = event.second.getString("value");
        }
        assertEquals("40 - 45", range);
    }
}
