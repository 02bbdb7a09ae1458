// Stand-in for kotlinx.coroutines' internal Segment, used only by the semaphore code (sync/*); compile-only, no job reaches it.
package segments;

import kotlin.coroutines.CoroutineContext;

public abstract class ListSegment {
    public final long id;

    public ListSegment(long id, ListSegment prev, int pointers) {
        // Ignores prev and pointers, which kotlinx's Segment keeps.
        this.id = id;
    }

    public abstract int slotCount();

    public abstract void onCancellation(int index, CoroutineContext context);

    public void onSlotCleaned() {
    }
}
