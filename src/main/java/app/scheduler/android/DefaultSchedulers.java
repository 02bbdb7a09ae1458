/*
 * Resolves the default scheduler once, when the class loads, from SchedulerSupplier kind 0. A null
 * result or any thrown error is rethrown through ExceptionHelper, so class initialisation fails.
 */
package app.scheduler.android;

import io.reactivex.internal.util.ExceptionHelper;
import reactive.Scheduler;

public abstract class DefaultSchedulers {

	public static final Scheduler defaultScheduler;

	static {
		SchedulerSupplier supplier = new SchedulerSupplier(0);
		Scheduler scheduler;

		try {
			scheduler = (Scheduler) supplier.call();
			if (scheduler == null) {
				throw new NullPointerException("Scheduler Callable returned null");
			}
		} catch (Throwable ex) {
			throw ExceptionHelper.wrapOrThrow(ex);
		}
		defaultScheduler = scheduler;
	}
}
