// Stand-in for a gRPC stream message reader (library internal in DelayedActionRunnable kinds 2-4); compile-only, no job reaches it.
package app.rpc;

public class MessageReader {
    public boolean isClosed() {
        return true;
    }

    public void request(int count) {
    }

    public void requestMessages(int count) {
    }

    public void close() {
    }
}
