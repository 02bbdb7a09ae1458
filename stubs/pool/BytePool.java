// Stand-in for Glide's ArrayPool as the stream encoder uses it, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package pool;

public class BytePool {
    public Object get(int size, Class arrayClass) {
        return null;
    }

    public void put(Object array) {
    }
}
