/*
 * Wraps an action posted to a Handler so it can be cancelled: dispose removes this wrapper from
 * the handler's queue, and run passes any throwable from the action to RxJavaPlugins.onError so it
 * does not reach the looper.
 */
package app.scheduler.android;

import android.os.Handler;

import rx.disposable.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerRunnable implements Runnable, Disposable {

	public final Handler handler;
	public final Runnable action;

	public HandlerRunnable(Handler handler, Runnable action) {
		this.handler = handler;
		this.action = action;
	}

	@Override
	public final void dispose() {
		handler.removeCallbacks(this);
	}

	@Override
	public final void run() {
		try {
			action.run();
		} catch (Throwable error) {
			RxJavaPlugins.onError(error);
		}
	}
}
