// Stand-in for a kotlinx.coroutines internal queue, used only by TaskRunnable; compile-only, no job reaches it.
package coroutines;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class TaskQueue {
    public void enqueue(QueueEntry entry) {
    }

    public void attach(LockFreeLinkedListNode node) {
    }
}
