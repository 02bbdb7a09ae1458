// Stand-in for Glide's BitmapPool, used only by AdHolder's transcode fragment; compile-only, no job reaches it.
package pool;

public class BitmapPool {
}
