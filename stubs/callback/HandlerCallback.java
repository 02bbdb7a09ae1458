// Stand-in for a library Handler.Callback (MaxAdCacheListener's int constructor); compile-only, no job reaches it.
package callback;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallback implements Handler.Callback {
    public HandlerCallback(Object owner, int kind) {
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
