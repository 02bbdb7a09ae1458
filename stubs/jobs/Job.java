// Stand-in for kotlinx.coroutines' Job, used only by TaskRunnable fragments; compile-only, no job reaches it.
package jobs;

public class Job {
}
