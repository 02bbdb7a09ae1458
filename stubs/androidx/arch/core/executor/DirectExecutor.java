// Stand-in for ProfileInstaller's direct executor, used only by the profileinstaller ProfileInstallTask code; compile-only, no job reaches it.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public DirectExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
    }
}
