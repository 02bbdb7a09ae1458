/*
 * Holds a single HandlerScheduler bound to the main looper, created when the class loads.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadSchedulers {

	public static final HandlerScheduler mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
