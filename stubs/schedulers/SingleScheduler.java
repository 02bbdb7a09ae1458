// Stand-in for RxJava 2's SingleScheduler holder, used only by the app/scheduler/android code; compile-only, no job reaches it.
package schedulers;

import reactive.Scheduler;

public final class SingleScheduler {
    public static Scheduler INSTANCE;
}
