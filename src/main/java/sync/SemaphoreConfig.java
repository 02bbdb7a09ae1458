/*
 * Shared settings for a segment-based semaphore. It has two tuning values read through
 * SystemProps.intProperty from kotlinx.coroutines.semaphore property names, and four named markers
 * for the states of a slot.
 */
package sync;

import props.SystemProps;
import symbols.NamedMarker;

public abstract class SemaphoreConfig {

    public static final int MAX_SPIN_CYCLES = SystemProps.intProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);

    public static final NamedMarker PERMIT = new NamedMarker("PERMIT", 1);
    public static final NamedMarker TAKEN = new NamedMarker("TAKEN", 1);
    public static final NamedMarker BROKEN = new NamedMarker("BROKEN", 1);
    public static final NamedMarker CANCELLED = new NamedMarker("CANCELLED", 1);

    /**
     * SemaphoreSegment uses this value both as its slot array length and as its slotCount.
     */
    public static final int SEGMENT_SIZE = SystemProps.intProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
