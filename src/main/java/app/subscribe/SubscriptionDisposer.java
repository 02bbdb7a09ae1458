/*
 * Makes sure the PublishOperator behind this source has a live PublishConnection and that the
 * upstream source is subscribed to it only once. A missing or disposed connection is replaced
 * through compareAndSet.
 */
package app.subscribe;

import operators.PublishConnection;
import operators.PublishOperator;
import reactive.Source;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SubscriptionDisposer extends Source {
    public final void dispose() {
        // This instance must be a PublishOperator, or the cast throws.
        PublishOperator operator = (PublishOperator) this;
        PublishConnection existing;
        retry:
        while (true) {
            AtomicReference<PublishConnection> innerSubscribers = operator.connection;
            existing = innerSubscribers.get();
            if (existing != null && !existing.isDisposed()) {
                break;
            }
            // the current connection is missing or disposed: try to install a fresh one
            PublishConnection fresh = new PublishConnection(innerSubscribers, operator.bufferSize);
            do {
                if (innerSubscribers.compareAndSet(existing, fresh)) {
                    existing = fresh;
                    break retry;
                }
            } while (innerSubscribers.get() == existing);
        }
        AtomicBoolean atomicBoolean = existing.connected;
        // Reading first skips the CAS when the connection is already connected. Only the caller
        // that flips false to true subscribes the source.
        if (!atomicBoolean.get() && atomicBoolean.compareAndSet(false, true)) {
            operator.source.subscribe(existing);
        }
    }
}
