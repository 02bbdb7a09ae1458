// Stand-in for gRPC's AtomicBackoff.State, used only by TaskRunnable's tag 10; compile-only, no job reaches it.
package counters;

public class CounterSnapshot {
    public long value;
    public ExpandingCounter counter;
}
