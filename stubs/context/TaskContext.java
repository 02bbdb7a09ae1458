// Stand-in for kotlin's CoroutineContext, used only by coroutine fragments; compile-only, no job reaches it.
package context;

public interface TaskContext {
}
