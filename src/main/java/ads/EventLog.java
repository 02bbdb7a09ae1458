/*
 * Static helpers with no state. log forwards straight to the shared Analytics logger.
 */
package ads;

import analytics.Analytics;

/** Small app helpers: an analytics event, a joined string and the mark of an unreachable branch. */
public final class EventLog {
    /** Logs one analytics event. */
    public static void log(String event, String value) {
        Analytics.getInstance().getLogger().logEvent(event, value);
    }

    public static String concat(String a, String b, String c) {
        // Under Java string concatenation, a null part appears as the text "null".
        return a + b + c;
    }

    /** Precedes a `throw null` in branches no caller reaches. */
    public static void unreachable(Object o) {
    }
}
