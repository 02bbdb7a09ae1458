// Stand-in for Kotlin's Intrinsics null checks, as called by the Kotlin sequence fragments; compile-only, no job reaches it.
package util.checks;

public final class ContextChecks {
    public static void checkNotNull(Object value, String name) {
    }
}
