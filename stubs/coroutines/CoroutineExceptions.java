// Stand-in for kotlinx.coroutines' handleCoroutineException, used only by the event-loop fragment of TaskRunnable; compile-only, no job reaches it.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptions {
    public static void handle(CoroutineContext context, Throwable exception) {
    }
}
