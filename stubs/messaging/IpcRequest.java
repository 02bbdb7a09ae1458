// Stand-in for GMS cloudmessaging's pending request, used only by TaskRunnable's tag 7; compile-only, no job reaches it.
package messaging;

public class IpcRequest {
    public int requestId;

    public void reject(IpcException error) {
    }
}
