/*
 * Worker that queues tasks on a shared Handler and can cancel all of its own tasks at once. Each
 * message carries the worker as its obj, so dispose can call removeCallbacksAndMessages(this) and
 * drop only this worker's pending tasks. After dispose, schedule returns EmptyDisposable without
 * queueing anything.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import rx.disposable.Disposable;
import rx.internal.disposables.EmptyDisposable;
import reactive.Worker;

public final class HandlerWorker extends Worker {

	public final Handler handler;
	public volatile boolean disposed;

	public HandlerWorker(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final Disposable schedule(Runnable run, TimeUnit unit) {
		if(run == null) {
			throw new NullPointerException("run == null");
		}
		if(unit == null) {
			throw new NullPointerException("unit == null");
		}
		if(disposed) {
			return EmptyDisposable.INSTANCE;
		}
		HandlerRunnable handlerRunnable = new HandlerRunnable(handler, run);

		Message message = Message.obtain(handler, handlerRunnable);
		// Tag the message with this worker so dispose() can remove it
		message.obj = this;

		handler.sendMessageDelayed(message, unit.toMillis(0));
		// disposed is volatile and is checked again after sending, because dispose may run on
		// another thread in between; in that case the task that was just queued is removed.
		if(!disposed) {
			return handlerRunnable;
		}
		handler.removeCallbacks(handlerRunnable);
		return EmptyDisposable.INSTANCE;
	}

	@Override
	public final void dispose() {
		disposed = true;
		handler.removeCallbacksAndMessages(this);
	}
}
