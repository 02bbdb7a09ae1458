/*
 * Holds two small string helpers: a check on an activity's local class name that accepts null, and
 * the decimal text of a negotiation-type number.
 */
package com.google.android.gms.internal.ads;

/** Name helpers: an activity's class name, and gRPC's negotiation-type name. */
public final class NameHelpers {
    /** Whether the activity's class name contains the given lower-case part (null-safe). */
    public static boolean classNameContains(android.app.Activity activity, String part) {
        // Only the class name is lower-cased, not part, so a part with capitals never matches.
        return activity != null && activity.getLocalClassName().toLowerCase().contains(part);
    }

    /** Like gRPC's negotiation-type name, for the gRPC code in MultiDispatcher.getPort. */
    public static String negotiationTypeName(int negotiationType) {
        // Returns only the decimal number, so 2 gives "2" rather than a named constant.
        return String.valueOf(negotiationType);
    }
}
