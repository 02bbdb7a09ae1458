/*
 * Single that, on each subscription, hands the observer an empty disposable and then emits the
 * stored Boolean as its success value at once.
 */
package rx.single.ops;

import rx.internal.disposables.EmptyDisposable;
import rx.single.SingleObserver;
import rx.single.SingleSource;

public final class JustSingle extends SingleSource {
    public final Object value;

    public JustSingle(Boolean value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(SingleObserver singleObserver) {
        singleObserver.onSubscribe(EmptyDisposable.INSTANCE);
        singleObserver.onSuccess(this.value);
    }
}
