// Stand-in for Glide's ArrayPool, used only by AdHolder's type 3 fragment; compile-only, no job reaches it.
package pool;

public class ArrayPool {
}
