/*
 * Runs the profile installer. For kind 0 it first hands a kind 1 copy of itself to a new
 * single-thread executor; any other kind runs the installer directly on the current thread.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallTask implements Runnable {
    public final int mode;
    public final Context context;

    public ProfileInstallTask(Context context, int kind) {
        this.mode = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        // Kind 0 moves the work to a background executor as kind 1. Any other kind runs the
        // installer on the calling thread.
        switch (this.mode) {
            default: {
                // This runs on whichever thread calls run(). For kind 0, that is the executor's
                // worker thread.
                ProfileInstaller.b(this.context, new androidx.arch.core.executor.DirectExecutor(18), ProfileInstaller.a, false);
                return;
            }
            case 0: 
        }
        // Core size 0, at most one thread and keep-alive 0 mean a single worker that ends as soon
        // as the queue is empty.
        new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallTask(this.context, 1));
    }
}
