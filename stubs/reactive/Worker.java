// Stand-in for RxJava 2's Scheduler.Worker, used only by the app/scheduler/android code; compile-only, no job reaches it.
package reactive;

import java.util.concurrent.TimeUnit;

import rx.disposable.Disposable;

public abstract class Worker {
    public abstract Disposable schedule(Runnable run, TimeUnit unit);

    public abstract void dispose();
}
