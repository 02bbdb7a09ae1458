/*
 * Robolectric tests of the junk-clean flow, driving CleanACT through a shadow package manager,
 * usage stats and shared preferences, then following each started intent into ResultForClean and
 * on to the next screen. Every test starts from setUp, which pauses the choreographer, clears the
 * static BrzApp lists and installs three launcher apps, because static state would otherwise carry
 * over from the previous test. The scan, the ad load and the animation finish on other threads or
 * on posted messages, so the tests use await to run the main looper until the expected adapter or
 * started activity appears. The preferences each test writes decide whether CleanACT scans or
 * skips straight to the result.
 */
package com.galnonex.brzyeec.act.home.fragment.home.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.JunkAnimActivity;
import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;
import com.galnonex.brzyeec.act.home.fragment.home.clean.res.ResultForClean;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CleanACTTest {
    /**
     * The Robolectric application; installApp and the preference writes all act on this same
     * context.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Installs a user app with a launcher activity. */
    static void installApp(Context ctx, String pkg, String label) {
        // Registers the app twice: installPackage makes the package known, and the ResolveInfo
        // added for the MAIN/LAUNCHER intent makes it show up in a launcher query; both carry the
        // label as nonLocalizedLabel, so it is readable without resources.
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        appInfo.sourceDir = "/data/app/" + pkg + ".apk";
        appInfo.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = appInfo;
        shadowOf(ctx.getPackageManager()).installPackage(packageInfo);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = pkg;
        resolveInfo.activityInfo.name = pkg + ".Main";
        resolveInfo.activityInfo.nonLocalizedLabel = label;
        resolveInfo.activityInfo.applicationInfo = appInfo;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(launcher, resolveInfo);
    }

    /** Runs the main looper until the condition holds (background threads post into it). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds, each moving the looper clock 50 ms and sleeping 5 ms of real time.
        // That is about 20 s of looper time and 2 s of wall time, and the sleep gives real
        // background threads a chance to post their results.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        // Rechecking after the loop turns a timeout into a named failure instead of letting the
        // test carry on with missing state.
        assertTrue("condition not reached", done.getAsBoolean());
    }

    @Before
    public void setUp() {
        // The result screen pulses forever; frames then run only as the tests move the clock.
        ShadowChoreographer.setPaused(true);
        // Ads answer "no fill" after their usual delay.
        BrzApp.trustMode = "TRUST_NONE";
        // Both lists are static on BrzApp, so entries from an earlier test would change the sizes
        // and pending work seen here.
        BrzApp.pendingList.clear();
        BrzApp.appSizeLabels.clear();
        // The labels Alpha, Beta and Gamma are what the scan test reads back from the list rows.
        installApp(ctx, "com.example.alpha", "Alpha");
        installApp(ctx, "com.example.beta", "Beta");
        installApp(ctx, "com.example.gamma", "Gamma");
    }

    @Test
    public void scanListsRecentAppsWithSizesAndCleanOpensResultWithTotal() throws Exception {
        // After a first clean, only the apps used in the last 8 hours are listed.
        ctx.getSharedPreferences("clean", 0).edit().putBoolean("use_rencent_clean", true).commit();
        // Only alpha and gamma get usage entries, first used an hour ago (3_600_000 ms) and last
        // used a minute ago (60_000 ms), so beta should be left out of the recent-apps list.
        long now = System.currentTimeMillis();
        UsageStatsManager usageStats = ctx.getSystemService(UsageStatsManager.class);
        for (String pkg : new String[]{"com.example.alpha", "com.example.gamma"}) {
            shadowOf(usageStats).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                    .setPackageName(pkg).setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now - 60_000L)
                    .setLastTimeUsed(now - 60_000L).build());
        }
        CleanACT act = Robolectric.buildActivity(CleanACT.class).setup().get();
        // The adapter is set only when the background scan posts its result to the main looper.
        await(() -> act.cleanList.getAdapter() != null);
        RecyclerView list = act.cleanList;
        // Measuring 1080 px wide and at most 2000 px tall, then laying out, binds the rows as
        // child views so their texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        List<String> names = new ArrayList<>();
        long totalKb = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.app_name_textView)).getText().toString());
            String size = ((TextView) list.getChildAt(i).findViewById(R.id.tv_size)).getText().toString();
            // Each size text is a whole number with an MB or KB suffix, and everything is summed
            // in KB. For example, "3MB" adds 3 × 1024 = 3072 and "512KB" adds 512.
            totalKb += size.endsWith("MB") ? Long.parseLong(size.replace("MB", "")) * 1024 : Long.parseLong(size.replace("KB", ""));
        }
        // Sorting makes the assertion independent of the order in which the scan lists the apps.
        names.sort(null);
        assertEquals(List.of("Alpha", "Gamma"), names);
        // The KB sum is shown in MB with two decimals, so 3584 KB gives "3.50 MB". The same text
        // must appear in junkText and later in the allSize extra.
        String total = String.format("%.2f MB", totalKb / 1024.0);
        assertEquals(total, act.junkText.getText().toString());

        // Clicking clean shows the junk animation at once; the ad load runs afterwards.
        act.cleanText.performClick();
        assertEquals(View.VISIBLE, act.junkAnimation.getVisibility());
        // No ad fills, so the failed load opens the result screen with the shown total.
        await(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(ResultForClean.class.getName(), started.getComponent().getClassName());
        assertEquals(total, started.getStringExtra("allSize"));
        // After handing over to the result screen, CleanACT finishes and has emptied
        // BrzApp.pendingList.
        assertTrue(act.isFinishing());
        assertTrue(BrzApp.pendingList.isEmpty());

        // Building from the started intent gives the result activity the allSize extra that it
        // shows in tv_size.
        ResultForClean result = Robolectric.buildActivity(ResultForClean.class, started).setup().get();
        assertEquals(total, ((TextView) result.findViewById(R.id.tv_size)).getText().toString());
        // The full dialog offers the next clean: its positive button opens the similar-photo cleaner.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The pulsing button keeps a layout pass pending; the click message runs once a frame has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(CalbeFenActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cleanWithinTwoHoursSkipsTheScan() throws Exception {
        // The "junk" time is stored in seconds. A value from 60 s ago falls inside the two-hour
        // window, so there is no clean button and no adapter, the animation shows immediately, and
        // the result receives "0 KB".
        ctx.getSharedPreferences("cTimes", 0).edit().putLong("junk", System.currentTimeMillis() / 1000L - 60).commit();
        CleanACT act = Robolectric.buildActivity(CleanACT.class).setup().get();
        assertEquals(View.GONE, act.cleanText.getVisibility());
        assertEquals(View.VISIBLE, act.junkAnimation.getVisibility());
        assertNull(act.cleanList.getAdapter());
        await(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("0 KB", shadowOf(act).getNextStartedActivity().getStringExtra("allSize"));
    }

    @Test
    public void junkAnimationCountsToHundredThenOpensResult() throws Exception {
        // JunkAnimActivity runs without a scan; the test only waits for it to start the result
        // screen by itself.
        JunkAnimActivity act = Robolectric.buildActivity(JunkAnimActivity.class).setup().get();
        await(() -> shadowOf(act).peekNextStartedActivity() != null);
        // After the count finishes, the counter stands one past the 100 that the progress text
        // shows.
        assertEquals(100 + 1, act.counter);
        assertEquals("100%", act.progressText.getText().toString());
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(ResultForClean.class.getName(), started.getComponent().getClassName());
        // Only the unit is checked, because this path's size text is not fixed by the test setup.
        assertTrue(started.getStringExtra("allSize").endsWith(" MB"));
        assertTrue(act.isFinishing());
    }
}
