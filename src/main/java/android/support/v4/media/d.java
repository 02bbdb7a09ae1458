package android.support.v4.media;

import analytics.Analytics;

/** Small app helpers that the shrinker moved under this name. */
public final class d {
    /** Logs one analytics event. */
    public static void A(String event, String value) {
        Analytics.getInstance().getLogger().logEvent(event, value);
    }

    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    /** Precedes a `throw null` in branches no caller reaches. */
    public static void y(Object o) {
    }
}
