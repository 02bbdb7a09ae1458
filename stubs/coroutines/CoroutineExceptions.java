// Stand-in for kotlinx.coroutines' handleCoroutineException, used only by the event-loop fragment of TaskRunnable; compile-only, no job reaches it.
package coroutines;

import context.TaskContext;

public final class CoroutineExceptions {
    public static void handle(TaskContext context, Throwable exception) {
    }
}
