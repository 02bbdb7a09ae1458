/*
 * Contract for a load target that is also a Glide lifecycle listener. It holds the active Request,
 * reports its size through a SizeReadyCallback, and receives callbacks as a load starts, fails, is
 * cleared or delivers its resource. A callback passed to getSize can be withdrawn with
 * removeCallback.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface Target extends LifecycleListener {

    public abstract Request getRequest();

    public abstract void getSize(SizeReadyCallback sizecallback);

    public abstract void onLoadCleared(Drawable drawable);

    public abstract void onLoadFailed(Drawable drawable);

    public abstract void onLoadStarted(Drawable drawable);

    public abstract void onResourceReady(Object obj, Resource resource);

    public abstract void removeCallback(SizeReadyCallback sizecallback);

    public abstract void setRequest(Request request);
}
