/*
 * Bridges a single-value source to a Reactive Streams Subscriber, with DeferredScalar holding the
 * value and delivering it downstream.
 */
package rx.single.ops;

import org.reactivestreams.Subscriber;

import rx.disposable.Disposable;
import rx.internal.disposables.DisposableHelper;
import rx.internal.operators.DeferredScalar;
import rx.single.SingleObserver;

public final class SingleSubscriberFlow extends DeferredScalar implements SingleObserver {
    public Disposable upstream;

    public SingleSubscriberFlow(Subscriber subscriber) {
        super(subscriber);
    }

    @Override
    public final void cancel() {
        set(4);
        value = null;
        this.upstream.dispose();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
