// Stand-in for a disk LRU cache's journal housekeeping (library internal in ActivityTaskCallable's default kind); compile-only, no job reaches it.
package app.cache;

public class DiskCache {
    public Object writer;
    public int opCount;

    public void trimToSize() {
    }

    public boolean needsRebuild() {
        return false;
    }

    public void rebuild() {
    }
}
