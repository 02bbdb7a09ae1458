/*
 * Observer that passes success through unchanged but, on error, asks the mapper for a fallback
 * SingleSource and subscribes the same downstream to it through a SingleForwarder. The upstream
 * disposable is kept in this object itself, as the AtomicReference value, which dispose then
 * cancels.
 */
package rx.single.ops;

import java.util.concurrent.atomic.AtomicReference;

import rx.disposable.Disposable;
import io.reactivex.exceptions.CompositeException;
import rx.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import rx.internal.single.SingleForwarder;
import io.reactivex.exceptions.Exceptions;
import rx.single.SingleObserver;
import rx.single.SingleSource;
import io.reactivex.functions.Function;

public final class ResumeNextObserver extends AtomicReference implements SingleObserver, Disposable {
    public final SingleObserver downstream;
    public final Function mapper;

    public ResumeNextObserver(SingleObserver singleObserver, Function resultListener) {
        this.downstream = singleObserver;
        this.mapper = resultListener;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onError(final Throwable th) {
        final SingleObserver singleObserver = this.downstream;
        SingleSource singleSource;
        try {
            Object apply = this.mapper.apply(th);
            ObjectHelper.requireNonNull(apply, "The nextFunction returned a null SingleSource.");
            singleSource = (SingleSource) apply;
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            // If the mapper throws or returns null, the downstream gets a CompositeException
            // holding the original error and the new one; fatal errors are rethrown first by
            // throwIfFatal.
            singleObserver.onError(new CompositeException(th, th2));
            return;
        }
        singleSource.subscribe(new SingleForwarder(this, singleObserver, 0));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first disposable, so downstream.onSubscribe runs at most once.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }
}
