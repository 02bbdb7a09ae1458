// Stand-in for kotlinx.coroutines' SemaphoreImpl/MutexImpl, used only by the semaphore code (sync/*); compile-only, no job reaches it.
package sync;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class SemaphoreImpl {
    public static AtomicReferenceFieldUpdater OWNER_UPDATER;
}
