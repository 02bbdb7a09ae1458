// Stand-in for GMS cloudmessaging's request exception, used only by TaskRunnable's tag 7; compile-only, no job reaches it.
package messaging;

public class IpcException extends Exception {
    public IpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
