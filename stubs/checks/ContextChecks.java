// Stand-in for Kotlin's Intrinsics null checks, as called by library fragments; compile-only, no job reaches it.
package checks;

public final class ContextChecks {
    public static void checkNotNull(Object value, String name) {
    }

    public static void checkParameter(Object value, String name) {
    }
}
