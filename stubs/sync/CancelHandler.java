// Stand-in for kotlinx.coroutines' mutex cancellation lambda, used only by the semaphore fragment (sync/*); compile-only, no job reaches it.
package sync;

import functions.Callback;

public final class CancelHandler implements Callback {
    public CancelHandler(SemaphoreImpl semaphore, SemaphoreWaiter waiter, int kind) {
    }
}
