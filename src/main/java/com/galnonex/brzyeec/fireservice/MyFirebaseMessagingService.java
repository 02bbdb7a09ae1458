package com.galnonex.brzyeec.fireservice;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import channel.ChannelHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.notify.clean.CleanNotifier;

/**
 * Receives FCM messages and turns the notification part into a local notification.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Called when a new FCM token is generated or when the old token is invalidated.
     */
    @Override
    public final void onNewToken(@androidx.annotation.NonNull String token) {
        // The token is only logged; it is not stored or sent anywhere here.
        Log.e("FCMService", "Refreshed token received");
    }

    /**
     * Called when a message is received from Firebase Cloud Messaging (FCM).
     */
    @Override
    public final void onMessageReceived(@androidx.annotation.NonNull RemoteMessage remoteMessage) {
        // Each message overwrites the single "time" entry with the local-time HH:mm:ss plus a
        // newline.
        super.onMessageReceived(remoteMessage);
        Log.e("FCMService", "From: " + remoteMessage.getFrom());

        // Get the current time in milliseconds
        long currentTimeMillis = System.currentTimeMillis();

        // Formatting the time to HH:mm:ss format
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

        // Convert the timestamp to a Date object and format it as a string
        String timeString = simpleDateFormat.format(new Date(currentTimeMillis));

        // Save the current time to Shared Preferences
        getApplicationContext().getSharedPreferences("message", MODE_PRIVATE)
                .edit()
                .putString("time", timeString + "\n")
                .apply();

        // The data payload is only logged; it does not affect the notification.
        if (remoteMessage.getData().size() > 0) {
            Log.e("FCMService", "Message data payload: " + remoteMessage.getData());

        }
        // Only messages with a notification part are shown. FCM itself displays notification
        // messages while the app is in the background, so this path runs mainly in the foreground.
        if (remoteMessage.getNotification() != null) {
            Log.e("FCMService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            String notificationTitle = remoteMessage.getNotification().getTitle();
            String notificationBody = remoteMessage.getNotification().getBody();

            // Get the notification manager and make sure the channel exists
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels are required from API 26. The builder below posts to "default_channel", so
            // the channel created here must use that id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(ChannelHelper.createDefaultChannel());
            }

            // Create an intent to open the main activity when the notification is clicked
            Intent mainActivityIntent = new Intent(this, BreezyCleanLaunch.class);
            // CLEAR_TOP reuses an existing launch activity by clearing the activities above it.
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Create a pending intent for the notification
            PendingIntent contentIntent;

            // The request code is CleanNotifier.sendCount. PendingIntents with the same code and
            // an equal intent are matched as the same one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // For API level 31 (Android 12) and above, use FLAG_IMMUTABLE
                contentIntent = PendingIntent.getActivity(getApplicationContext(), CleanNotifier.sendCount, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                // For lower API levels, use FLAG_UPDATE_CURRENT
                contentIntent = PendingIntent.getActivity(getApplicationContext(), CleanNotifier.sendCount, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            }
            // Create a notification using the provided title and body
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default_channel")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationBody)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent);

            // Display the notification
            notificationManager.notify(6000, builder.build());

        }


    }


}
