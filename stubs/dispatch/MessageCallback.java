// Stand-in for Glide's ResourceRecycler handler callback, used only by AdCloseHandler's no-argument constructor; compile-only, no job reaches it.
package dispatch;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public MessageCallback(int kind) {
    }

    /**
     * Handles no message and always returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
