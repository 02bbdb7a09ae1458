/*
 * Writes each event to logcat first, then to Firebase Analytics with the text under a "value"
 * parameter.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs one named event with one text value. */
public final class EventLogger {
    public void logEvent(String event, String value) {
        Log.d("Analytics", event + ": " + value);
        // Until the app context is set, events reach logcat only and are otherwise dropped.
        if (BrzApp.appContext == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("value", value);
        FirebaseAnalytics.getInstance(BrzApp.appContext).logEvent(event, params);
    }
}
