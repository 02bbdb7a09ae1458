// Stand-in for RxJava 2's ObjectHelper, used only by the rx/* fragments; compile-only, no job reaches it.
package rx.internal.functions;

public final class ObjectHelper {
    public static Object requireNonNull(Object value, String message) {
        return value;
    }
}
