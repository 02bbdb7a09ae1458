// Stand-in for kotlin's EmptyCoroutineContext, used only by the event-loop fragment of TaskRunnable; compile-only, no job reaches it.
package context;

public final class RootContext implements TaskContext {
    public static final RootContext instance = new RootContext();
}
