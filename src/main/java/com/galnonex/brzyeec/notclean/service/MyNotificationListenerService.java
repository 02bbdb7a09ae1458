/*
 * Watches for posted notifications and, once the posting app's notification is seen among the
 * active ones during a background poll, asks NotiHelper to clean live notifications on the main
 * thread. onListenerConnected sets the connected flag and stores this instance in
 * NotiHelper.service, which is how NotiHelper reaches the listener; onListenerDisconnected clears
 * only the flag. Each post queues one polling task on a single-thread executor, so tasks from
 * successive posts run one after another, and onDestroy shuts that executor down.
 */
package com.galnonex.brzyeec.notclean.service;

import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyNotificationListenerService extends NotificationListenerService {

    /**
     * True from onListenerConnected until onListenerDisconnected.
     */
    public boolean connected = false;

    /**
     * One worker thread, so polling tasks from rapid successive posts queue in order instead of
     * running in parallel.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so the cleaning step runs on the main thread and not on the
     * executor thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips a second shutdown if the executor was already stopped.
        if (!executor.isShutdown()) {
            executor.shutdown();
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        connected = true;
        // Publishes this instance statically; the reference stays in place after a disconnect
        // because onListenerDisconnected does not clear it.
        NotiHelper.service = this;
        Log.d("MyNotificationListener", "Listener Connected");
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        connected = false;
        Log.d("MyNotificationListener", "Listener Disconnected");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.d("MyNotificationService", "Notification posted: " + sbn.getPackageName());

        String packageName = sbn.getPackageName();
        String key = sbn.getKey();

        // The loop makes up to 20 polls with no delay between them and can act only once i > 10,
        // so the earliest clean is on the twelfth poll (i = 11). If the package never appears or
        // the list stays null, the task ends after 20 polls without posting anything.
        executor.execute(() -> {
            // Chạy poll() liên tục ở đây, không block luồng chính
            for (int i = 0; i < 20; i++) {
                StatusBarNotification[] notifications = getActiveNotifications();
                if (notifications != null) {

                    boolean existInList = false;
                    for (StatusBarNotification notification : notifications) {
                        // Matching is by package name alone, so any active notification from the
                        // same app counts, not only the one just posted.
                        if (notification.getPackageName().equals(packageName)) {
                            existInList = true;
                            break;
                        }
                    }
                    // The posted notification is still live: clean the chosen apps' notifications.
                    if(existInList && i > 10){
                        // NotiHelper.cleanLiveNotifications runs on the main thread through the handler, not
                        // on the executor.
                        handler.post(NotiHelper::cleanLiveNotifications);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.d("MyNotificationService", "Notification removed: " + sbn.getPackageName());
    }
}
