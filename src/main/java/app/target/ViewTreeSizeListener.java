/*
 * Pre-draw listener that finishes a deferred size query for a SizeTracker. On each pre-draw pass
 * it computes the target width and height from the view's current size, layout params and padding.
 * Once both values are usable, it hands them to every pending SizeReadyCallback, unregisters the
 * tracker's preDrawListener from the view tree and empties the callback list. Until then the
 * callbacks stay queued for a later pass.
 */
package app.target;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import com.bumptech.glide.request.target.SizeReadyCallback;

public final class ViewTreeSizeListener implements android.view.ViewTreeObserver.OnPreDrawListener {
    /**
     * Weak so that a listener still registered on the view tree does not keep the tracker alive;
     * once it is collected, onPreDraw does nothing.
     */
    public final WeakReference targetRef;

    public ViewTreeSizeListener(SizeTracker sizeTracker)
    {
        targetRef = new WeakReference(sizeTracker);
    }

    public final boolean onPreDraw()
    {
        if(Log.isLoggable("ViewTarget", Log.VERBOSE))
            Log.v("ViewTarget", (new StringBuilder("OnGlobalLayoutListener called attachStateListener=")).append(this).toString());
        SizeTracker sizeTracker = (SizeTracker)targetRef.get();
        if(sizeTracker != null)
        {
            ArrayList arraylist = sizeTracker.callbacks;
            if(!arraylist.isEmpty())
            {
                View view = sizeTracker.view;
                int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // A view without layout params counts as layout size 0 here.
                int layoutWidth = layoutParams != null ? layoutParams.width : 0;
                int width = sizeTracker.getTargetSize(view.getWidth(), layoutWidth, horizontalPadding);
                int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                int layoutHeight = heightParams != null ? heightParams.height : 0;
                int height = sizeTracker.getTargetSize(view.getHeight(), layoutHeight, verticalPadding);
                // A size is accepted only when it is positive or exactly Integer.MIN_VALUE. A 0 or
                // other negative result, for example before the view is laid out, leaves the
                // callbacks pending and the listener registered.
                if(width > 0 || width == Integer.MIN_VALUE)
                    if(height > 0 || height == Integer.MIN_VALUE)
                    {
                        // Iterating over a copy lets a callback add to or remove from the
                        // tracker's list inside onSizeReady without a
                        // ConcurrentModificationException.
                        for(Iterator iterator = (new ArrayList(arraylist)).iterator(); iterator.hasNext(); ((SizeReadyCallback)iterator.next()).onSizeReady(width, height));
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        // ViewTreeObserver methods throw IllegalStateException on an observer that
                        // is no longer alive, so removal is attempted only on a live one.
                        if(viewTreeObserver.isAlive())
                            viewTreeObserver.removeOnPreDrawListener(sizeTracker.preDrawListener);
                        sizeTracker.preDrawListener = null;
                        arraylist.clear();
                    }
            }
        }
        // Returning true never cancels the current draw, whether or not sizes were delivered.
        return true;
    }
}
