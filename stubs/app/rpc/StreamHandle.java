// Stand-in for a gRPC stream handle (library internal in DelayedActionRunnable's default kind); compile-only, no job reaches it.
package app.rpc;

public class StreamHandle {
    public MessageReader source;
}
