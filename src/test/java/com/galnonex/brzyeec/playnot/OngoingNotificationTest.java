/*
 * Tests the worker that posts the app's ongoing notification, the screen-on receiver that
 * schedules that worker, and the permission guide overlay. The worker runs synchronously: doWork
 * is called on parameters built by hand. Its output is read back from the shadow
 * NotificationManager under id 444, and its RemoteViews are inflated so the text can be read and
 * the cells pressed. Logger2 prefs hold the time of the last post and the messages already used,
 * and tests edit those prefs to allow a second run or to check it.
 */
package com.galnonex.brzyeec.playnot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.permission.PermissionGuideActivity;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.light.FlashlightReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.events.ActionReceiver;
import app.storage.Logger2;

@RunWith(RobolectricTestRunner.class)
public class OngoingNotificationTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Logger2.init(app);
        // The torch state is static, so it is reset to off before each test.
        FlashlightReceiver.torchOn = false;
    }

    private ListenableWorker.Result runWorker() {
        // With Runnable::run as the executor, work runs on the calling thread. The remaining
        // services are null because doWork is called directly and never through WorkManager.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
        return new BasicNotification(app, params).doWork();
    }

    @Test
    public void theWorkerPostsTheOngoingNotificationWithItsCellsAndRateLimitsItself() {
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(ListenableWorker.Result.success(), runWorker());
        Notification notification = shadowOf(notificationManager).getNotification(444);
        int flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
        assertEquals(flags, notification.flags & flags);
        assertEquals(app.getString(R.string.app_name), notification.getChannelId());

        // Applying the RemoteViews inflates the notification's layout into real views, so its text
        // can be read and its cells clicked.
        View cells = notification.contentView.apply(app, new FrameLayout(app));
        String text = ((TextView) cells.findViewById(R.id.tv_not_title)).getText().toString();
        // The first run shows the protection message with a day count of 1.
        assertEquals(String.format(app.getString(R.string.not_protect_days), 1), text);
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A camera with id "0" must exist before the torch can be turned on.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        cells.findViewById(R.id.ll_bat).performClick();
        // Idling delivers what the cell's click sent; after that the torch is on.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));

        notificationManager.cancelAll();
        // A second run straight after still succeeds but posts nothing, because the last post time
        // is too recent.
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertNull(shadowOf(notificationManager).getNotification(444));
    }

    @Test
    public void aLaterRunTheSameDayShowsAnUnusedMessageWithItsNumberRaised() {
        runWorker();
        // Resetting the last post time to 0 lets the next run post again on the same day.
        Logger2.prefs.edit().putLong("br_ac_key_last_base_not_time", 0).apply();
        runWorker();
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        View cells = shadowOf(notificationManager).getNotification(444).contentView.apply(app, new FrameLayout(app));
        String text = ((TextView) cells.findViewById(R.id.tv_not_title)).getText().toString();
        // The second run takes one message and records it as used.
        assertEquals(1, Logger2.getUsedNotifications().size());
        String used = Logger2.getUsedNotifications().iterator().next();
        if (used.contains("%d")) {
            // A message containing %d gets a number between 3 and 40, stored under a key built
            // from the message and formatted into the shown text.
            int number = Logger2.prefs.getInt("br_notification_number_" + used, 0);
            assertTrue(number >= 3 && number <= 40);
            assertEquals(String.format(used, number), text);
        } else {
            assertEquals(used, text);
        }
    }

    @Test
    public void screenOnRunsTheUsageTaskAtMostOnceAMinute() throws Exception {
        String tag = BasicNotification.class.getName();
        // Work with this tag may already exist, so the count is compared with the count taken
        // before.
        int before = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size();
        ActionReceiver receiver = new ActionReceiver(BrzApp.instance, 2);
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        // Two screen-on events in a row enqueue the worker only once, because the second falls
        // within the same minute.
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(before + 1, WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size());
    }

    @Test
    public void thePermissionGuideFinishesByItself() {
        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class).setup().get();
        assertFalse(guide.isFinishing());
        // Within 1.2 s of looper time the guide closes itself.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertTrue(guide.isFinishing());
    }
}
