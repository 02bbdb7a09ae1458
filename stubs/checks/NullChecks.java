// Stand-in for RxJava's ObjectHelper.requireNonNull, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package checks;

public final class NullChecks {
    public static Object requireNonNull(Object value, String message) {
        return value;
    }
}
