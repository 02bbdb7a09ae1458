// Stand-in for RxJava 2's ExceptionHelper, used only by the app/scheduler/android fragment; compile-only, no job reaches it.
package errors;

public final class ExceptionHelper {
    public static RuntimeException wrapOrThrow(Throwable error) {
        return new RuntimeException(error);
    }
}
