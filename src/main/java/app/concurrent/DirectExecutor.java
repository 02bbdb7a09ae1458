/*
 * Runs each submitted task right away on the calling thread, with no queue and no thread handoff.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
