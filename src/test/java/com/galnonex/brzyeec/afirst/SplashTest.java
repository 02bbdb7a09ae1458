/*
 * Tests the splash BreezyCleanLaunch. On first install it shows the guide, and only tapping the
 * guide's start hides it, stores false for "is_first_install" and creates workerHandler. On later
 * runs the progress reaches 100%, then opens BreezyMainC carrying the incoming tag and finishes.
 * Pressing back before then only shows a toast. runProgress is shared with StartAppTest to drive
 * the progress to its end.
 */
package com.galnonex.brzyeec.afirst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    Application app;

    @Before
    public void grantNotifications() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts with POST_NOTIFICATIONS granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Runs the splash's progress (1% per 140 ms) until it starts another screen, or 20 s. */
    static Intent runProgress(BreezyCleanLaunch launch) {
        // Runs at most 150 steps of 140 ms, about 21 s of looper time, which is more than the
        // roughly 14 s that 100 steps of 1% need. Each step advances the main clock, drains the
        // progress thread's looper when it exists, then drains the main looper again so updates
        // posted back from that thread run. peek leaves the started intent queued, so
        // getNextStartedActivity below can take and return it; the method returns null if nothing
        // was started.
        for (int i = 0; i < 150 && shadowOf(launch).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper(140, TimeUnit.MILLISECONDS);
            if (launch.progressThread != null) shadowOf(launch.progressThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(launch).getNextStartedActivity();
    }

    @Test
    public void theAppStartsFromBrzAppAndTheFirstRunGuideStartsTheFlow() {
        assertTrue(app instanceof BrzApp);
        // The test application is checked to be BrzApp, and its static trustMode to be
        // "TRUST_AD_ONLY".
        assertEquals("TRUST_AD_ONLY", BrzApp.trustMode);
        BreezyCleanLaunch launch = Robolectric.buildActivity(BreezyCleanLaunch.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, launch.leadingLayout.getVisibility());
        // While the guide is showing no worker handler exists; the assert after the tap shows that
        // tapping start creates it.
        assertNull(launch.workerHandler);
        TextView start = launch.findViewById(R.id.tv_guide_start);
        assertEquals(launch.getString(R.string.guide_title_clear_trash),
                ((TextView) launch.findViewById(R.id.tv_guide_title)).getText().toString());
        start.performClick();
        assertEquals(View.GONE, launch.leadingLayout.getVisibility());
        // The default is true, so reading false proves the tap actually wrote the flag.
        assertFalse(launch.getSharedPreferences("amz_app_first_install", Context.MODE_PRIVATE).getBoolean("is_first_install", true));
        assertNotNull(launch.workerHandler);
    }

    @Test
    public void aLaterRunReachesTheMainScreenAfterTheProgress() {
        // Storing false before the build makes the launch skip the guide, so leadingLayout is
        // gone.
        app.getSharedPreferences("amz_app_first_install", Context.MODE_PRIVATE).edit().putBoolean("is_first_install", false).commit();
        BreezyCleanLaunch launch = Robolectric.buildActivity(BreezyCleanLaunch.class, new Intent().putExtra("tag", 3)).setup().get();
        assertEquals(View.GONE, launch.leadingLayout.getVisibility());
        Intent next = runProgress(launch);
        assertEquals(BreezyMainC.class.getName(), next.getComponent().getClassName());
        // The tag 3 given to the splash must be passed on unchanged in the intent for the main
        // screen.
        assertEquals(3, next.getIntExtra("tag", -1));
        assertEquals(100, launch.progressBar.getProgress());
        assertTrue(launch.progressText.getText().toString().endsWith("100%"));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void backBeforeReadyOnlyToasts() {
        app.getSharedPreferences("amz_app_first_install", Context.MODE_PRIVATE).edit().putBoolean("is_first_install", false).commit();
        BreezyCleanLaunch launch = Robolectric.buildActivity(BreezyCleanLaunch.class).setup().get();
        // Back is pressed 2.1 s into the launch, before the splash has started any screen, so it
        // must not finish.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        launch.onBackPressed();
        assertFalse(launch.isFinishing());
        assertEquals(launch.getString(R.string.toast_please_wait), ShadowToast.getTextOfLatestToast());
        // the skip button has appeared by now and goes straight to the main screen
        assertEquals(View.VISIBLE, launch.skipLayout.getVisibility());
        launch.skipLayout.performClick();
        assertEquals(BreezyMainC.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }
}
