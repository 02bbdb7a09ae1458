/*
 * Sweeps the notifications now showing and removes those from watched apps. It does nothing unless
 * a listener is connected, the clean flag is on, active notifications exist and at least one app
 * is watched. Each match is added to the saved list and cancelled by its key. The list is saved
 * once, after the loop.
 */
package com.galnonex.brzyeec.notclean.service;

import android.service.notification.StatusBarNotification;
import app.task.NotificationCancel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.storage.Logger2;
import app.task.TaskRunner;

/**
 * Cleans the live notifications of the apps chosen in the cleaner's settings: each one is recorded
 * as "package&HH:mm" in the caught list and cancelled through the connected listener service.
 */
public final class NotiHelper {
    /** The connected listener, set in onListenerConnected. */
    public static MyNotificationListenerService service;

    public static void cleanLiveNotifications() {
        // The static field is read once into a local, so the whole sweep uses one listener even if
        // the field changes meanwhile.
        MyNotificationListenerService listener = service;
        if (listener == null || !Logger2.prefs.getBoolean("br_turn_on_clean_notification", false)) {
            return;
        }
        StatusBarNotification[] active = listener.getActiveNotifications();
        List apps = Logger2.getNotificationItems();
        if (active == null || apps.isEmpty()) {
            return;
        }
        List caught = Logger2.getSavedList();
        // For a package p with a notification posted at 9:05 in the evening, the entry reads
        // p&21:05. The date is not kept.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (StatusBarNotification sbn : active) {
            if (apps.contains(sbn.getPackageName())) {
                caught.add(sbn.getPackageName() + "&" + format.format(new Date(sbn.getPostTime())));
                // Cancelling goes through NotificationCancel, run directly on this thread rather
                // than posted.
                new TaskRunner(new NotificationCancel(listener, sbn.getKey()), 22).run();
            }
        }
        Logger2.saveList(caught);
    }
}
