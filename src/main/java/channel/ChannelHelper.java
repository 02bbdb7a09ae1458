/*
 * Creates and describes the notification channels used for push messages. Nothing here registers a
 * channel with the system.
 */
package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channels of the ongoing notification and of push messages (API 26+). */
public final class ChannelHelper {
    public static void configure(NotificationChannel channel) {
        // The description copies the name, so the default channel gets "Messages".
        channel.setDescription(String.valueOf(channel.getName()));
    }

    /** The channel push messages are posted to. */
    public static NotificationChannel createDefaultChannel() {
        // The id must match the channel id used when posting push messages. The caller still has
        // to register the channel with NotificationManager.
        return new NotificationChannel("default_channel", "Messages", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
