// Stand-in for kotlinx.coroutines' mutex cancellation lambda, used only by the semaphore code (sync/*); compile-only, no job reaches it.
package sync;

import kotlin.jvm.functions.Function1;

public final class CancelHandler implements Function1 {
    public CancelHandler(SemaphoreImpl semaphore, SemaphoreWaiter waiter, int kind) {
    }

    @Override
    public Object invoke(Object cause) {
        return null;
    }
}
