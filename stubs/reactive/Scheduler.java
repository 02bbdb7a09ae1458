// Stand-in for RxJava 2's Scheduler, used only by the app/scheduler/android code; compile-only, no job reaches it.
package reactive;

import java.util.concurrent.TimeUnit;

import rx.disposable.Disposable;

public abstract class Scheduler {
    public abstract Worker createWorker();

    public abstract Disposable scheduleDirect(Runnable run, TimeUnit unit);
}
