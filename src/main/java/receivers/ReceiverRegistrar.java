/*
 * Wraps Context.registerReceiver with RECEIVER_NOT_EXPORTED, so other apps cannot send broadcasts
 * to the receiver; callers still have to unregister it themselves.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Registers a runtime receiver with the export flag that API 33+ requires. */
public final class ReceiverRegistrar {
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
