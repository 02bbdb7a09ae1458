// Stand-in for Reactive Streams' Subscription, used only by the rx/* fragments; compile-only, no job reaches it.
package org.reactivestreams;

public interface Subscription {
    void cancel();
}
