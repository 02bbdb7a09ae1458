// Stand-in for a kotlinx.coroutines job owner, used only by TaskRunnable; compile-only, no job reaches it.
package jobs;

public class JobOwner {
}
