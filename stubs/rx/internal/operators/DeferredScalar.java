// Stand-in for RxJava 2's DeferredScalarSubscription, used only by the rx/* code; compile-only, no job reaches it.
package rx.internal.operators;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class DeferredScalar extends AtomicInteger implements Subscription {
    public final Subscriber downstream;
    public Object value;

    public DeferredScalar(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }

    public void onSuccess(Object value) {
    }
}
