// Stand-in for RxJava 2's FlowablePublish, used only by the app/subscribe code; compile-only, no job reaches it.
package operators;

import java.util.concurrent.atomic.AtomicReference;

import app.subscribe.SubscriptionDisposer;
import reactive.Source;

public abstract class PublishOperator extends SubscriptionDisposer {
    public AtomicReference<PublishConnection> connection;
    public int bufferSize;
    public Source source;
}
