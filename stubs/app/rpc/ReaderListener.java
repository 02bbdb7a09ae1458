// Stand-in for a gRPC stream reader listener (library internal in DelayedActionRunnable kinds 2-3); compile-only, no job reaches it.
package app.rpc;

public class ReaderListener {
    public MessageReader delegate;

    public void onReadFailed(Throwable error) {
    }
}
