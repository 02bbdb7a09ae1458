// Stand-in for RxJava 2's EmptyDisposable, used only by the rx/* and app/scheduler/android code; compile-only, no job reaches it.
package rx.internal.disposables;

import rx.disposable.Disposable;

public final class EmptyDisposable implements Disposable {
    public static final EmptyDisposable INSTANCE = new EmptyDisposable();

    @Override
    public void dispose() {
    }
}
