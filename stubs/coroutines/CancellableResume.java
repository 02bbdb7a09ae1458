// Stand-in for kotlinx.coroutines' CancellableContinuation, used only by the semaphore fragment (sync/*); compile-only, no job reaches it.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import functions.Callback;
import symbols.NamedMarker;

public interface CancellableResume {
    void resumeUndispatched(TaskDispatcher dispatcher);

    CoroutineContext getContext();

    NamedMarker tryResume(Object value, Callback onCancellation);

    boolean cancel(Throwable cause);

    void invokeOnCancellation(Callback handler);

    void completeResume(Object token);

    void resumeWith(Object result);
}
