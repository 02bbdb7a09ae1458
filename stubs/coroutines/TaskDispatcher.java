// Stand-in for kotlinx.coroutines' CoroutineDispatcher, used only by the coroutine code; compile-only, no job reaches it.
package coroutines;

public class TaskDispatcher {
    public boolean isDispatchNeeded(Object context) {
        // Always false, while the library's default is true.
        return false;
    }

    public void dispatch(Object context, Runnable block) {
    }
}
