/*
 * Covers the notification cleaner from end to end under Robolectric. A guide sends the user to
 * grant listener access, a settings screen picks which apps to watch, the listener service cancels
 * a chosen app's notification and records it, and a list screen shows and clears what was
 * recorded. State passes between these parts through Logger2, which setUp initialises, and through
 * the secure setting that grantAccess writes. Much of the work runs on background threads that
 * post back to the main looper, so tests poll with waitFor instead of idling once. Two fake apps
 * with fixed labels are installed for every test.
 */
package com.galnonex.brzyeec.notclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.permission.PermissionGuideActivity;
import com.galnonex.brzyeec.notclean.act.NotificationCleanGuildActivity;
import com.galnonex.brzyeec.notclean.act.NotificationCleanListActivity;
import com.galnonex.brzyeec.notclean.act.NotificationCleanSettingActivity;
import com.galnonex.brzyeec.notclean.service.MyNotificationListenerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.notclean.NotificationListCallback;
import app.storage.Logger2;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Logger2 must be initialised before any test reads or writes its prefs or lists.
        Logger2.init(app);
        install("com.example.mail", "Mail");
        install("com.example.chat", "Chat");
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // A non-localized label lets the package manager return "Mail" or "Chat" without any
        // resources.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void grantAccess() {
        // The entry names this app's listener service in package/class form. The screens and the
        // service in these tests treat access as granted once it is present.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + MyNotificationListenerService.class.getName());
    }

    /** Background threads post back to the main looper: idle it until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of a 10 ms sleep, about three seconds, give background threads time to
        // finish. Each round idles the main looper so the results they posted run. If the
        // condition is still false at the end, the final assert fails the test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void withoutAccessTheGuideOpensTheListenerSettingsThenTheList() {
        NotificationCleanListActivity list = Robolectric.buildActivity(NotificationCleanListActivity.class).setup().get();
        // Without access, the list screen hands off to the guide and closes itself.
        Intent guideIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(NotificationCleanGuildActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(list.isFinishing());

        ActivityController<NotificationCleanGuildActivity> controller =
                Robolectric.buildActivity(NotificationCleanGuildActivity.class, guideIntent).setup();
        NotificationCleanGuildActivity guide = controller.get();
        // After five seconds of looper time the guide's countdown reads "3".
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("3", guide.countView.getText().toString());

        guide.findViewById(R.id.tv_open).performClick();
        // Robolectric hands started activities back last first: the overlay went up over the settings page.
        assertEquals(PermissionGuideActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The second intent opens the system listener settings by its action, not by a component.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());

        grantAccess();
        // Pausing and resuming makes the guide check access again. Access is now granted, so the
        // guide opens the list and finishes.
        controller.pause().resume();
        assertEquals(NotificationCleanListActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void settingsListInstalledAppsAndSaveTheChoice() throws Exception {
        NotificationCleanSettingActivity settings = Robolectric.buildActivity(NotificationCleanSettingActivity.class).setup().get();
        // Apps are loaded off the main thread, so the screen is polled until both installed apps
        // appear.
        waitFor(() -> settings.appItems.size() == 2);
        RecyclerView appList = settings.findViewById(R.id.rv_apps);
        // Without measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        appList.measure(0, 0);
        appList.layout(0, 0, 1000, 1000);
        // The two apps can load in either order, so Mail's position is looked up by its package
        // name.
        int mail = settings.appItems.get(0).getPackageName().equals("com.example.mail") ? 0 : 1;
        appList.findViewHolderForAdapterPosition(mail).itemView.performClick();
        // Tapping a row saves the choice in the background; the saved list then holds only the
        // tapped package.
        waitFor(() -> Logger2.getNotificationItems().equals(Arrays.asList("com.example.mail")));
        assertTrue(settings.appItems.get(mail).selected);

        // A touch reaches the switch before its checked state changes. After that, the all-apps
        // choice saves both installed packages.
        settings.allAppsSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        settings.allAppsSwitch.setChecked(true);
        waitFor(() -> Logger2.getNotificationItems().size() == 2);
    }

    @Test
    public void theServiceCatchesAChosenAppsNotificationAndTheListCleansIt() throws Exception {
        grantAccess();
        // Turns cleaning on and chooses only Mail, using the JSON form the service reads. The
        // caught list is then emptied so the test starts clean.
        Logger2.prefs.edit().putBoolean("br_turn_on_clean_notification", true)
                .putString("br_list_app_clean_notification", "{\"list\":[\"com.example.mail\"]}").apply();
        Logger2.saveList(new java.util.ArrayList());
        MyNotificationListenerService service = Robolectric.buildService(MyNotificationListenerService.class).create().get();
        // Called by hand, standing in for the framework's call once the listener binds.
        service.onListenerConnected();
        Notification notification = new Notification.Builder(app, "x").setSmallIcon(R.drawable.btn_on).setContentText("Sale!").build();
        shadowOf(service).addActiveNotification("com.example.chat", 1, notification);
        // addActiveNotification returns the new notification's key, which picks Mail's
        // notification out of the two active ones.
        String key = shadowOf(service).addActiveNotification("com.example.mail", 2, notification);
        StatusBarNotification posted = Arrays.stream(service.getActiveNotifications())
                .filter(active -> active.getKey().equals(key)).findFirst().get();

        service.onNotificationPosted(posted);
        // Cancelling happens in the background; once it finishes, only Chat's notification is
        // left.
        waitFor(() -> service.getActiveNotifications().length == 1);
        assertEquals("com.example.chat", service.getActiveNotifications()[0].getPackageName());
        List caught = Logger2.getSavedList();
        assertEquals(1, caught.size());
        // Each caught entry is the package name and an HH:mm time joined by "&".
        assertTrue(((String) caught.get(0)).matches("com\\.example\\.mail&\\d\\d:\\d\\d"));

        NotificationCleanListActivity list = Robolectric.buildActivity(NotificationCleanListActivity.class).setup().get();
        // The list screen loads in the background and shows its main layout only when there are
        // entries.
        waitFor(() -> list.mainLayout.getVisibility() == View.VISIBLE);
        RecyclerView notificationList = list.findViewById(R.id.rv_not);
        notificationList.measure(0, 0);
        notificationList.layout(0, 0, 1000, 1000);
        View row = notificationList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mail", ((TextView) row.findViewById(R.id.tv_appname)).getText().toString());
        // The row's time is the part after "&" in the saved entry, and its label comes from the
        // installed package.
        assertEquals(((String) caught.get(0)).split("&")[1], ((TextView) row.findViewById(R.id.tv_nottime)).getText().toString());

        list.findViewById(R.id.tv_clean).performClick();
        // Pressing clean shows the animation at once. After five seconds of looper time and the
        // background work, the list is empty, the saved entries are gone and the animation is
        // hidden.
        assertEquals(View.VISIBLE, list.lottieView.getVisibility());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> list.mainLayout.getVisibility() == View.GONE);
        assertTrue(Logger2.getSavedList().isEmpty());
        assertEquals(View.GONE, list.lottieView.getVisibility());
    }

    @Test
    public void twoCaughtNotificationsOfOneAppEachKeepTheirTime() throws Exception {
        grantAccess();
        // Two entries for the same package with different times each get their own row, in saved
        // order, rather than being merged by app.
        Logger2.saveList(new java.util.ArrayList(Arrays.asList("com.example.mail&08:05", "com.example.mail&11:20")));
        NotificationCleanListActivity list = Robolectric.buildActivity(NotificationCleanListActivity.class).setup().get();
        waitFor(() -> list.mainLayout.getVisibility() == View.VISIBLE);
        RecyclerView notificationList = list.findViewById(R.id.rv_not);
        notificationList.measure(0, 0);
        notificationList.layout(0, 0, 1000, 1000);
        assertEquals("08:05", ((TextView) notificationList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nottime)).getText().toString());
        assertEquals("11:20", ((TextView) notificationList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_nottime)).getText().toString());

        // a later load with no apps empties the list
        new NotificationListCallback(list).onAppsLoaded(new java.util.ArrayList());
        // The list is laid out again so that getChildCount reflects the emptied adapter.
        notificationList.measure(0, 0);
        notificationList.layout(0, 0, 1000, 1000);
        assertEquals(0, notificationList.getChildCount());
        assertEquals(View.GONE, list.mainLayout.getVisibility());
    }

    @Test
    public void nothingIsCleanedForAppsThatWereNotChosen() throws Exception {
        Logger2.prefs.edit().putBoolean("br_turn_on_clean_notification", true)
                .putString("br_list_app_clean_notification", "{\"list\":[\"com.example.mail\"]}").apply();
        MyNotificationListenerService service = Robolectric.buildService(MyNotificationListenerService.class).create().get();
        service.onListenerConnected();
        Notification notification = new Notification.Builder(app, "x").setSmallIcon(R.drawable.btn_on).build();
        shadowOf(service).addActiveNotification("com.example.chat", 1, notification);
        service.onNotificationPosted(service.getActiveNotifications()[0]);
        // Shutting down the service's executor and waiting for it lets any queued work finish, so
        // the checks below see its final effect instead of racing it.
        service.executor.shutdown();
        service.executor.awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Chat was not chosen, so its notification stays and nothing is recorded.
        assertEquals(1, service.getActiveNotifications().length);
        assertTrue(Logger2.getSavedList().isEmpty());
    }
}
