package com.google.android.gms.internal.ads;

/** App helper that the shrinker moved under this name. */
public final class b_2 {
    /** Whether the activity's class name contains the given lower-case part (null-safe). */
    public static boolean u(android.app.Activity activity, String part) {
        return activity != null && activity.getLocalClassName().toLowerCase().contains(part);
    }

    /** Stand-in for gRPC's negotiation-type name (library fragment in MultiDispatcher.getPort); no job reaches it. */
    public static String D(int negotiationType) {
        return String.valueOf(negotiationType);
    }
}
