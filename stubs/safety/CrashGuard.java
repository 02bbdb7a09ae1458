// Stand-in for the Facebook SDK's CrashShieldHandler, used by a merged SDK fragment (InstallReferrerListener kind 1); compile-only, no job reaches it.
package safety;

public class CrashGuard {
    public static boolean isCrashing(Object o) {
        return false;
    }

    public static void handleThrowable(Object o, Throwable t) {
    }
}
