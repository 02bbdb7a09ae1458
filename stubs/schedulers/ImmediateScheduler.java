// Stand-in for RxJava 2's computation scheduler holder, used only by the app/scheduler/android code; compile-only, no job reaches it.
package schedulers;

import reactive.Scheduler;

public final class ImmediateScheduler {
    public static Scheduler INSTANCE;
}
