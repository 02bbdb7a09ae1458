// Stand-in for Glide's GifDrawable, used only by AdHolder's transcode fragment; compile-only, no job reaches it.
package gif;

import android.graphics.drawable.Drawable;

public abstract class GifDrawable extends Drawable {
}
