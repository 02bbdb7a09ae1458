// Stand-in for the Facebook SDK's CrashShieldHandler, used only by library code (MultiDispatcher, analytics/install, InstallReferrerListener kind 1); compile-only, no job reaches it.
package com.facebook.internal.instrument.crashshield;

public final class CrashShieldHandler {
    public static boolean isObjectCrashing(Object owner) {
        return false;
    }

    public static void handleThrowable(Throwable error, Object owner) {
    }
}
