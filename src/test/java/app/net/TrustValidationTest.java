/*
 * Robolectric tests of the trust check that BreezyMainC starts when it is created, run against a
 * local MockWebServer whose URL replaces ApiClient.baseUrl. The request runs off the main thread,
 * so the tests idle the main looper in a loop until BrzApp.trustMode reaches the expected value.
 * They cover a direct answer, a pending answer that is asked again, and a server error that leaves
 * the mode alone.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galnonex.brzyeec.afirst.BreezyMainC;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The main screen asks the validate server for the trust mode that gates the ads. */
@RunWith(RobolectricTestRunner.class)
public class TrustValidationTest {
    private final MockWebServer server = new MockWebServer();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void pointAtLocalServer() throws Exception {
        server.start();
        // Must be set before the activity is built, so its first request goes to this server.
        ApiClient.baseUrl = server.url("/").toString();
    }

    @After
    public void stop() throws Exception {
        // Reset so a later test does not send requests to a stopped server.
        ApiClient.baseUrl = null;
        server.shutdown();
    }

    /**
     * Up to 200 rounds, each with 50 ms of main-looper time and a 5 ms real sleep: at most 10 s of
     * looper time, so the background call and its delivery to the main thread both get to run.
     */
    private void awaitTrustMode(String mode) {
        for (int i = 0; i < 200 && !mode.equals(BrzApp.trustMode); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try { Thread.sleep(5); } catch (InterruptedException ignored) { }
        }
        assertEquals(mode, BrzApp.trustMode);
    }

    @Test
    public void aTrustedUserGetsFullAdsAndItIsStored() throws Exception {
        // error 0 with state TRUST_FULL and an empty messageToUser is the plain success answer.
        server.enqueue(new MockResponse().setBody("{\"error\":0,\"state\":\"TRUST_FULL\",\"messageToUser\":\"\"}"));
        Robolectric.buildActivity(BreezyMainC.class).setup();
        // Blocks the test thread until the activity's request arrives or 10 s pass; on timeout it
        // returns null and the next line throws.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/validate", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        // Only the cz_validate_ prefix is fixed; the rest of the key is not checked.
        assertTrue(body.getString("key").startsWith("cz_validate_"));
        assertEquals(app.getPackageName(), body.getString("pkg"));
        assertEquals("1.0", body.getString("ver"));
        awaitTrustMode("TRUST_FULL");
        // The state is kept under IntervalCheckerPrefs/appuserstatekey, and USER_CHECK's st flag
        // is set to true.
        assertEquals("TRUST_FULL", app.getSharedPreferences("IntervalCheckerPrefs", 0).getString("appuserstatekey", null));
        assertTrue(app.getSharedPreferences("USER_CHECK", 0).getBoolean("st", false));
    }

    @Test
    public void aPendingAnswerIsAskedAgainWithTheSameKey() throws Exception {
        // TRUST_PENDING is not final: the client is expected to ask again on /api/wait_verify, and
        // the second answer settles it.
        server.enqueue(new MockResponse().setBody("{\"error\":0,\"state\":\"TRUST_PENDING\",\"messageToUser\":\"<p>Checking</p>\"}"));
        server.enqueue(new MockResponse().setBody("{\"error\":0,\"state\":\"TRUST_NONE\"}"));
        Robolectric.buildActivity(BreezyMainC.class).setup();
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        // Up to 100 rounds of 100 ms looper time until the second request arrives, so a retry
        // scheduled on the main looper gets to run.
        for (int i = 0; i < 100 && server.getRequestCount() < 2; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        RecordedRequest retry = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/wait_verify", retry.getPath());
        // The retry must carry the same key as the first request.
        assertEquals(new JSONObject(first.getBody().readUtf8()).getString("key"),
                new JSONObject(retry.getBody().readUtf8()).getString("key"));
        awaitTrustMode("TRUST_NONE");
        // Runs any main-looper work that is left, so nothing from this test spills into the next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aServerErrorKeepsTheStoredMode() throws Exception {
        // A 500 with no body is the failure case.
        server.enqueue(new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(BreezyMainC.class).setup();
        server.takeRequest(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The mode stays at TRUST_AD_ONLY and appuserstatekey is not written, so a failed call
        // leaves the stored answer alone.
        assertEquals("TRUST_AD_ONLY", BrzApp.trustMode);
        assertEquals(null, app.getSharedPreferences("IntervalCheckerPrefs", 0).getString("appuserstatekey", null));
    }
}
