// Stand-in for the Facebook SDK's CrashShieldHandler, used only by the analytics/install fragment; compile-only, no job reaches it.
package guard;

public final class CrashGuard {
    public static boolean isBlocked(Class owner) {
        return false;
    }

    public static void report(Class owner, Throwable error) {
    }
}
