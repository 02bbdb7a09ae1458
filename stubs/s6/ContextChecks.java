// Stand-in for Kotlin's Intrinsics null checks, as called by Room fragments; compile-only, no job reaches it.
package s6;

public final class ContextChecks {
    public static void checkNotNullParam(Object value, String name) {
    }

    public static void throwUninitialized(String name) {
    }
}
