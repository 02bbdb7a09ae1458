// Stand-in for the Facebook SDK's CrashShieldHandler, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package shield;

public final class CrashGuard {
    public static boolean isCrashing(Object owner) {
        return false;
    }

    public static void handleThrowable(Object owner, Throwable error) {
    }
}
