// Stand-in for RxJava 2's FlowablePublish.PublishSubscriber, used only by the app/subscribe code; compile-only, no job reaches it.
package operators;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class PublishConnection {
    public AtomicBoolean connected;

    public PublishConnection(AtomicReference current, int bufferSize) {
    }

    public boolean isDisposed() {
        // Always false; RxJava's reports true once terminated.
        return false;
    }
}
