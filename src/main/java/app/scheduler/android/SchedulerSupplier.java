/*
 * Maps kind to a scheduler instance: 2 gives the single scheduler, 3 the trampoline and 4 the
 * new-thread scheduler. Any value outside 0 and 2 to 4, such as 1, gives the immediate scheduler.
 * call() returns resolveScheduler() in every branch, so both methods give the same result;
 * DefaultSchedulers uses kind 0.
 */
package app.scheduler.android;

import java.util.concurrent.Callable;

import reactive.Scheduler;
import schedulers.ImmediateScheduler;
import schedulers.NewThreadScheduler;
import schedulers.SingleScheduler;
import schedulers.TrampolineScheduler;

public final class SchedulerSupplier implements Callable {

	// Selects which scheduler call() hands out; 0 is the main-thread scheduler
	public final int kind;

	public SchedulerSupplier(int kind) {
		this.kind = kind;
	}

	public final Scheduler resolveScheduler() {
		switch(kind) {
			case 0: return MainThreadSchedulers.mainThread;
			case 2: return SingleScheduler.INSTANCE;
			case 3: return TrampolineScheduler.INSTANCE;
			case 4: return NewThreadScheduler.INSTANCE;
			default: return ImmediateScheduler.INSTANCE;
		}
	}

	@Override
	public final Object call() {
		switch(kind) {
			case 0: return resolveScheduler();
			case 2: return resolveScheduler();
			case 3: return resolveScheduler();
			case 4: return resolveScheduler();
			default: return resolveScheduler();
		}
	}
}
