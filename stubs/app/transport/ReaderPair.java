// Stand-in for a gRPC transport's reader pair (library internal in DelayedActionRunnable kind 2); compile-only, no job reaches it.
package app.transport;

public class ReaderPair {
    public Object reader;
    public Object listener;
}
