// Stand-in for a kotlinx.coroutines internal queue, used only by TaskRunnable fragments; compile-only, no job reaches it.
package coroutines;

import nodes.Node;

public class TaskQueue {
    public void enqueue(QueueEntry entry) {
    }

    public void attach(Node node) {
    }
}
