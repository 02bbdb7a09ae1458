/*
 * Feeds MyFirebaseMessagingService a RemoteMessage built from a raw Bundle and checks the result.
 * It expects notification 6000 on "default_channel", with the message's title and body and a
 * content intent that opens BreezyCleanLaunch. It also expects a non-empty "time" string stored in
 * the "message" preferences.
 */
package com.galnonex.brzyeec.fireservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Test
    public void aPushWithANotificationPartPostsNotification6000() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        message.putString("from", "sender-1");
        // The gcm.notification. keys supply the title and body checked below; "campaign" rides
        // along as an extra data entry.
        message.putString("gcm.notification.title", "Phone is full");
        message.putString("gcm.notification.body", "Clean junk now");
        message.putString("campaign", "spring");
        // Called directly on the created service, so the message reaches the handler without any
        // delivery from Firebase.
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(6000);
        assertEquals("default_channel", posted.getChannelId());
        assertEquals("Phone is full", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Clean junk now", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(BreezyCleanLaunch.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // The default is an empty string, so a non-empty value proves the handler stored a time.
        assertFalse(service.getSharedPreferences("message", 0).getString("time", "").isEmpty());
    }
}
