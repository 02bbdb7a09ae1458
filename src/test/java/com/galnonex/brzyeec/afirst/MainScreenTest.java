/*
 * Exercises the main screen BreezyMainC. The tests cover tab switching and label colours, opening
 * CleanACT from an intent tag only when fromAD is 1, the prompt dialogs shown on resume, and the
 * figures on both tabs. Before each test, "amz_bat_fir" is set to false in "amz_bat_opt_back". The
 * dialog timing lives in shared preferences such as "tiponce", which a test rewrites to move time
 * forward. Resuming is simulated by cycling the ActivityController through pause, stop, restart
 * and resume.
 */
package com.galnonex.brzyeec.afirst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.home.fragment.home.clean.CleanACT;
import com.galnonex.brzyeec.neact.spk.AMZSpeakerB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    Application app;

    @Before
    public void noBatteryPrompt() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is in place before any activity in the test is
        // built.
        app.getSharedPreferences("amz_bat_opt_back", Context.MODE_PRIVATE).edit().putBoolean("amz_bat_fir", false).commit();
    }

    @Test
    public void tabClicksSwitchPagesAndColours() {
        BreezyMainC main = Robolectric.buildActivity(BreezyMainC.class).setup().get();
        assertEquals("1", main.countText.getText().toString());
        int select = main.getColor(R.color.nav_select), normal = main.getColor(R.color.nav_normal);
        assertEquals(select, main.safeLabel.getCurrentTextColor());
        // Choosing the tool tab should move the pager to item 1, swap the selected and normal
        // colours between the two labels, and hide the tool red dot. The idle lets the page change
        // that was posted take effect.
        main.toolNav.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.pager.getCurrentItem());
        assertEquals(select, main.toolLabel.getCurrentTextColor());
        assertEquals(normal, main.safeLabel.getCurrentTextColor());
        assertEquals(View.GONE, main.toolRedDot.getVisibility());
        main.safeNav.performClick();
        assertEquals(0, main.pager.getCurrentItem());
        assertEquals(select, main.safeLabel.getCurrentTextColor());
    }

    @Test
    public void aTagArrivingAfterAnAdOpensItsScreen() {
        // Tag 100 with fromAD 0 starts nothing; the same tag with fromAD 1 must start CleanACT.
        Intent fromNotification = new Intent(app, BreezyMainC.class).putExtra("tag", 100).putExtra("fromAD", 0);
        BreezyMainC plain = Robolectric.buildActivity(BreezyMainC.class, fromNotification).setup().get();
        assertNull(shadowOf(plain).getNextStartedActivity());

        // Kept in seconds to match the "junk" value stored in "cTimes".
        long now = System.currentTimeMillis() / 1000;
        Intent afterAd = new Intent(app, BreezyMainC.class).putExtra("tag", 100).putExtra("fromAD", 1);
        BreezyMainC main = Robolectric.buildActivity(BreezyMainC.class, afterAd).setup().get();
        assertEquals(CleanACT.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        long junk = app.getSharedPreferences("cTimes", Context.MODE_PRIVATE).getLong("junk", 0);
        // The stored junk time must equal now minus 7210 seconds, within one second in case the
        // clock ticks over between the two readings.
        assertTrue(Math.abs(now - 7210 - junk) <= 1);
    }

    @Test
    public void theNotificationDialogShowsAtMostOncePer20Minutes() {
        ActivityController<BreezyMainC> controller = Robolectric.buildActivity(BreezyMainC.class).setup();
        // Returning to the foreground is when the notification prompt is checked, and the first
        // return shows it.
        controller.pause().stop().restart().resume();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // After cancelling, the next resume must not build a new dialog, so the latest dialog is
        // still the same instance.
        first.findViewById(R.id.tv_cancel).performClick();

        controller.pause().stop().restart().resume();
        assertSame(first, ShadowDialog.getLatestDialog());

        // 21 minutes after the last prompt it may show again
        long shown = app.getSharedPreferences("tiponce", Context.MODE_PRIVATE).getLong("apply_not_time", 0);
        // apply_not_time is in seconds, so subtracting 21 * 60 moves the last prompt more than 20
        // minutes into the past.
        app.getSharedPreferences("tiponce", Context.MODE_PRIVATE).edit().putLong("apply_not_time", shown - 21 * 60).commit();
        controller.pause().stop().restart().resume();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        // tv_delete acts as the confirm button here. It dismisses the dialog and starts the app
        // notification settings screen.
        again.findViewById(R.id.tv_delete).performClick();
        assertTrue(!again.isShowing());
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    }

    @Test
    public void withNotificationsAllowedTheSpeakerDialogShowsOnceAMonthAndOpensTheSpeakerClean() {
        // With POST_NOTIFICATIONS granted, the first resume shows the speaker dialog instead.
        // Confirming it starts AMZSpeakerB, and an immediate second resume builds no new dialog.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<BreezyMainC> controller = Robolectric.buildActivity(BreezyMainC.class).setup();
        controller.pause().stop().restart().resume();
        Dialog speaker = ShadowDialog.getLatestDialog();
        speaker.findViewById(R.id.tv_delete).performClick();
        assertEquals(AMZSpeakerB.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().restart().resume();
        assertSame(speaker, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theTabsShowTheJunkFigureAndTheDevice() throws Exception {
        BreezyMainC main = Robolectric.buildActivity(BreezyMainC.class).setup().get();
        TextView figure = main.homePageItem.percentageText;
        // Polls up to 100 times, 20 ms apart, until the figure ends with a space, which the format
        // check below also requires.
        for (int i = 0; i < 100 && !figure.getText().toString().endsWith(" "); i++) {
            Thread.sleep(20); // the junk figure is worked out on its own thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected figure is digits, a dot or comma, two decimals and a trailing space, such
        // as "12.34 " or "12,34 ".
        assertTrue(figure.getText().toString().matches("\\d+[.,]\\d\\d "));
        main.homePageItem.cleanLayout.performClick();
        assertEquals(CleanACT.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.toolNav.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tool tab should show Build.MODEL, the total storage as "/ " plus a whole number of
        // GB, and a visible notAuthView.
        assertEquals(android.os.Build.MODEL, main.toolPageItem.phoneNameView.getText().toString());
        assertTrue(main.toolPageItem.storageAllView.getText().toString().matches("/ \\d+GB"));
        assertEquals(View.VISIBLE, main.toolPageItem.notAuthView.getVisibility());
    }
}
