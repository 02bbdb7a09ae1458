// Stand-in for Glide's BitmapResource, used only by AdHolder's transcode fragment; compile-only, no job reaches it.
package bitmap;

import android.graphics.Bitmap;

import engine.Dispatchable;
import pool.BitmapPool;

public final class BitmapResource {
    public static Dispatchable obtain(Bitmap bitmap, BitmapPool pool) {
        return null;
    }
}
