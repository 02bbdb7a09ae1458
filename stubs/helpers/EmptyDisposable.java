// Stand-in for RxJava 2's EmptyDisposable, used only by the app/scheduler/android fragment; compile-only, no job reaches it.
package helpers;

import disposables.Disposable;

public final class EmptyDisposable implements Disposable {
    public static final EmptyDisposable INSTANCE = new EmptyDisposable();

    @Override
    public void dispose() {
    }
}
