// Stand-in for Reactive Streams' Subscriber, used only by the rx/* fragments; compile-only, no job reaches it.
package org.reactivestreams;

public interface Subscriber {
    void onSubscribe(Subscription subscription);

    void onError(Throwable error);
}
