/*
 * A Handler bound to the main looper, so its messages run on the UI thread; subclasses keep their
 * activity in activityRef.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/** Main-looper handler that holds its activity weakly. */
public abstract class BaseHandler extends Handler {
    /**
     * A WeakReference lets the activity be collected while messages are still queued.
     */
    public WeakReference activityRef;

    public BaseHandler() {
        super(Looper.getMainLooper());
    }
}
