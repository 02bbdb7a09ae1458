/*
 * Wraps an ImageView as a view target and stores an integer mode fixed at construction.
 */
package app.target;

import android.widget.ImageView;

public final class ImageViewTarget extends ViewTarget {
    public final int mode;

    public ImageViewTarget(ImageView imageview, int mode)
    {
        super(imageview);
        this.mode = mode;
    }
}
