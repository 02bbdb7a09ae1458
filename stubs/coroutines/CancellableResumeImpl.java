// Stand-in for kotlinx.coroutines' CancellableContinuationImpl, used only by the semaphore code (sync/*); compile-only, no job reaches it.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import segments.ListSegment;
import symbols.NamedMarker;

public class CancellableResumeImpl {
    public CoroutineContext context;

    public void onSegmentCancellation(ListSegment segment, int index) {
    }

    public void resumeUndispatched(TaskDispatcher dispatcher) {
    }

    /**
     * Always null, which the library returns only when it cannot resume.
     */
    public NamedMarker tryResume(Object value, Function1 onCancellation) {
        return null;
    }

    public boolean cancel(Throwable cause) {
        return false;
    }

    public void invokeOnCancellation(Function1 handler) {
    }

    public void completeResume(Object token) {
    }

    public void resumeWith(Object result) {
    }
}
