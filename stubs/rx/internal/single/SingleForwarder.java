// Stand-in for RxJava 2's internal single observers (doOnSuccess/ResumeSingleObserver), used only by the rx/* code; compile-only, no job reaches it.
package rx.internal.single;

import rx.disposable.Disposable;
import rx.single.SingleObserver;

public final class SingleForwarder implements SingleObserver {
    public SingleForwarder(Object parent, SingleObserver downstream, int kind) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object value) {
    }

    @Override
    public void onError(Throwable error) {
    }
}
