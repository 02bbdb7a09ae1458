// Stand-in for Kotlin's Intrinsics null checks, as called by the view snapshot fragment; compile-only, no job reaches it.
package app.checks;

public final class ContextChecks {
    public static void checkNotNull(Object value, String name) {
    }
}
