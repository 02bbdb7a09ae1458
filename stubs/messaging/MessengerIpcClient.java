// Stand-in for GMS cloudmessaging's MessengerIpcClient connection, used only by TaskRunnable's tags 6-7; compile-only, no job reaches it.
package messaging;

import android.util.SparseArray;

import remote.AppSingleton;

public class MessengerIpcClient {
    public AppSingleton messenger;
    public int state;
    public Parent parent;
    public SparseArray pendingRequests;

    public void failConnection(int code, String message) {
    }

    public void releaseIfIdle() {
    }

    public static class Parent {
        public Object executor;
    }
}
