// Stand-in for a kotlinx.coroutines internal queue entry, used only by TaskRunnable; compile-only, no job reaches it.
package coroutines;

public class QueueEntry {
}
