// Stand-in for GMS cloudmessaging's request-sending runnable, used only by TaskRunnable's tag 6; compile-only, no job reaches it.
package messaging;

public class ServiceTask implements Runnable {
    public ServiceTask(MessengerIpcClient client, int kind) {
    }

    @Override
    public void run() {
    }
}
