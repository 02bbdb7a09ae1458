// Stand-in for RxJava 2's DisposableHelper, used only by the rx/* code; compile-only, no job reaches it.
package rx.internal.disposables;

import java.util.concurrent.atomic.AtomicReference;

import rx.disposable.Disposable;

public final class DisposableHelper {
    /**
     * Disposes nothing, unlike RxJava, which disposes the held value.
     */
    public static boolean dispose(AtomicReference field) {
        return false;
    }

    public static boolean setOnce(AtomicReference field, Disposable disposable) {
        return false;
    }

    public static boolean validate(Disposable current, Disposable next) {
        return false;
    }
}
