// Stand-in for Firebase Analytics (analytics.FirebaseAnalytics): not served here; keeps logged events in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** Every event logged so far: name and parameters, oldest first. */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        // Nothing leaves the process, and null parameters are recorded as an empty bundle.
        events.add(new Pair<>(name, params == null ? new Bundle() : new Bundle(params)));
    }
}
