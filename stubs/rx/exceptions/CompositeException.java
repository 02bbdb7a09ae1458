// Stand-in for RxJava 2's CompositeException, used only by the rx/* fragments; compile-only, no job reaches it.
package rx.exceptions;

public final class CompositeException extends RuntimeException {
    public CompositeException(Throwable... errors) {
    }
}
