// Stand-in for kotlinx.coroutines' event loop (LimitedDispatcher), used only by TaskRunnable's default tag; compile-only, no job reaches it.
package loop;

import coroutines.TaskDispatcher;

public class EventLoopImpl {
    public TaskDispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }
}
