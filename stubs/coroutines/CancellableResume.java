// Stand-in for kotlinx.coroutines' CancellableContinuation, used only by the semaphore code (sync/*); compile-only, no job reaches it.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import symbols.NamedMarker;

public interface CancellableResume {
    void resumeUndispatched(TaskDispatcher dispatcher);

    CoroutineContext getContext();

    NamedMarker tryResume(Object value, Function1 onCancellation);

    boolean cancel(Throwable cause);

    void invokeOnCancellation(Function1 handler);

    void completeResume(Object token);

    void resumeWith(Object result);
}
