/*
 * Robolectric tests of InstallReferrerListener using a fake Play Store client that answers at
 * once. They check that the referrer is stored in breezy_cleaner_prefs_list with its source
 * lower-cased, that an App_Referrer event names the source's category, and that the connection is
 * ended both after success and after a failed setup.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    /** A Play Store connection that answers with one referrer. */
    static class PlayStore extends InstallReferrerClient {
        final String referrer;
        boolean ended;

        PlayStore(String referrer) {
            this.referrer = referrer;
        }

        public boolean isReady() { return true; }
        public void startConnection(InstallReferrerStateListener listener) { listener.onInstallReferrerSetupFinished(0); }
        /**
         * The flag lets tests check that the listener closed the connection.
         */
        public void endConnection() { ended = true; }

        /**
         * Puts the referrer under the bundle key that ReferrerDetails reads from.
         */
        public ReferrerDetails getInstallReferrer() {
            Bundle details = new Bundle();
            details.putString("install_referrer", referrer);
            return new ReferrerDetails(details);
        }
    }

    /**
     * Returns the value of the last App_Referrer event, or null if none was logged.
     */
    private String referrerEvent(BrzApp app) {
        String value = null;
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(app).events) {
            if (event.first.equals("App_Referrer")) value = event.second.getString("value");
        }
        return value;
    }

    @Test
    public void theReferrerIsStoredClassifiedAndAttributed() {
        BrzApp app = (BrzApp) RuntimeEnvironment.getApplication();
        // A mixed-case source shows that the stored string is lower-cased while medium and
        // campaign keep their text.
        PlayStore store = new PlayStore("utm_source=Instagram&utm_medium=paid&utm_campaign=spring");
        store.startConnection(new InstallReferrerListener(app, store));
        SharedPreferences prefs = app.getSharedPreferences("breezy_cleaner_prefs_list", 0);
        assertTrue(prefs.getBoolean("PLAY_REFERRER_CHECKED", false));
        assertEquals("utm_source=instagram&utm_medium=paid&utm_campaign=spring", prefs.getString("PLAY_REFERRER_VALUE", null));
        // The source is expected to be reported under a broader category than its own name.
        assertEquals("facebook", referrerEvent(app));
        assertTrue(store.ended);
    }

    @Test
    public void aFailedSetupStillClosesTheConnection() {
        PlayStore store = new PlayStore(null);
        // Calls the listener directly with 2, a setup code other than OK: no referrer is read, yet
        // endConnection must still run.
        new InstallReferrerListener((BrzApp) RuntimeEnvironment.getApplication(), store).onInstallReferrerSetupFinished(2);
        assertTrue(store.ended);
    }

    @Test
    public void tiktokMarkersWinOverOtherSources() {
        BrzApp app = (BrzApp) RuntimeEnvironment.getApplication();
        // A ttclid parameter decides the category even when utm_source names a different source.
        PlayStore store = new PlayStore("utm_source=facebook&ttclid=42");
        store.startConnection(new InstallReferrerListener(app, store));
        assertEquals("tiktok", referrerEvent(app));
    }
}
