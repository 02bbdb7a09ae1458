// Stand-in for kotlinx.coroutines' Waiter, used only by the semaphore code (sync/*); compile-only, no job reaches it.
package coroutines;

import segments.ListSegment;

public interface SegmentWaiter {
    void onSegmentCancellation(ListSegment segment, int index);
}
