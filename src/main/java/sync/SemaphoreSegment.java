/*
 * One node in a linked list of semaphore segments. Each node holds SEGMENT_SIZE slots in an atomic
 * array, and a cancelled slot is marked and reported to the base list.
 */
package sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;
import segments.ListSegment;
import symbols.NamedMarker;

public final class SemaphoreSegment extends ListSegment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // The array is sized from the same constant that slotCount returns, so every index below
        // slotCount is valid.
        slots = new AtomicReferenceArray<>(SemaphoreConfig.SEGMENT_SIZE);
    }

    @Override
    public int slotCount() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public void onCancellation(int index, CoroutineContext context) {
        NamedMarker cancelled = SemaphoreConfig.CANCELLED;
        slots.set(index, cancelled);
        onSlotCleaned();
    }

    public String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
