/*
 * Scheduler backed by one Handler: createWorker hands out a HandlerWorker on the same handler, and
 * scheduleDirect wraps the task in a HandlerRunnable, queues it and returns that wrapper as the
 * Disposable.
 */
package app.scheduler.android;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import rx.disposable.Disposable;
import reactive.Scheduler;
import reactive.Worker;

public final class HandlerScheduler extends Scheduler {

	public final Handler handler;

	public HandlerScheduler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final Worker createWorker() {
		return new HandlerWorker(handler);
	}

	@Override
	public final Disposable scheduleDirect(Runnable run, TimeUnit unit) {
		if (run == null) {
			throw new NullPointerException("run == null");
		}
		if (unit == null) {
			throw new NullPointerException("unit == null");
		}
		Handler handler = this.handler;
		HandlerRunnable handlerRunnable = new HandlerRunnable(handler, run);
		// unit.toMillis(0) is 0 for every unit, so the task is queued with no delay.
		handler.postDelayed(handlerRunnable, unit.toMillis(0));
		return handlerRunnable;
	}
}
