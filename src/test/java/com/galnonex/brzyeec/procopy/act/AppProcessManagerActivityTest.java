/*
 * Checks the app process manager screen. Without usage access it sends the user to the usage
 * settings; with access it lists installed user apps, lets the user untick some and stops the
 * rest. A custom ActivityManager shadow records each package passed to killBackgroundProcesses
 * instead of stopping it, and fake packages are installed through the shadow package manager. The
 * screen loads apps in the background, so the test polls the main looper until the list fills.
 */
package com.galnonex.brzyeec.procopy.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.home.fragment.home.clean.res.ResultForClean;
import com.galnonex.brzyeec.procopy.AppElement;
import com.galnonex.brzyeec.procopy.ProcessTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppProcessManagerActivityTest.KillRecorder.class)
public class AppProcessManagerActivityTest {
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        /**
         * The list is static, so every kill recorded during the run stays here for later
         * assertions.
         */
        static final List<String> killed = new ArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
        }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();

    private void install(String pkg, String label, int flags) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        // Each fake app gets an APK path and flags, which let system and stopped apps be told
        // apart from user apps.
        appInfo.sourceDir = "/data/app/" + pkg + ".apk";
        appInfo.nonLocalizedLabel = label;
        appInfo.flags = flags;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = appInfo;
        shadowOf(ctx.getPackageManager()).installPackage(packageInfo);
    }

    @Test
    public void withoutUsageAccessTheUsageSettingsOpen() {
        AppProcessManagerActivity act = Robolectric.buildActivity(AppProcessManagerActivity.class).setup().get();
        // With no usage records present, the screen opens the usage access settings.
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
    }

    @Test
    public void listsUserAppsAndStopsTheCheckedOnes() throws Exception {
        install("com.example.alpha", "Alpha", 0);
        install("com.example.beta", "Beta", 0);
        install("com.example.gamma", "Gamma", 0);
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.stopped", "Stopped", ApplicationInfo.FLAG_STOPPED);
        long now = System.currentTimeMillis();
        // Unlike the test above, a usage record for Beta exists, so the screen does not stop at
        // the usage settings.
        shadowOf(ctx.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName("com.example.beta").setFirstTimeStamp(now - 3_600_000L)
                        .setLastTimeStamp(now - 1000L).setLastTimeUsed(now - 1000L).build());

        AppProcessManagerActivity act = Robolectric.buildActivity(AppProcessManagerActivity.class).setup().get();
        // Up to 200 rounds of 50 ms looper time, each with a short real sleep, give the background
        // load time to fill apps.
        for (int i = 0; i < 200 && act.apps.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        List<String> expected = new ArrayList<>();
        // The expected order comes from ProcessTool.getInstalledApps itself, so the shown order is
        // checked against it rather than against a fixed order.
        for (AppElement app : ProcessTool.getInstalledApps(act)) {
            expected.add(app.getName());
        }
        RecyclerView list = act.appList;
        // A fixed width of 1080 and a height of up to 3000 lay out every row, so each one can be
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 3000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(expected, shown);
        List<String> sorted = new ArrayList<>(shown);
        sorted.sort(null);
        // Once sorted, only the three user apps remain; the system and stopped packages are left
        // out.
        assertEquals(List.of("Alpha", "Beta", "Gamma"), sorted);

        // Untick Gamma, stop the other two.
        list.getChildAt(shown.indexOf("Gamma")).findViewById(R.id.cb_check).performClick();
        // Rows start checked, so stopping now sends the two packages still checked to
        // killBackgroundProcesses.
        act.stopButton.performClick();
        List<String> killed = new ArrayList<>(KillRecorder.killed);
        killed.sort(null);
        assertEquals(List.of("com.example.alpha", "com.example.beta"), killed);
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(ResultForClean.class.getName(), started.getComponent().getClassName());
        // The result screen receives the count of stopped apps as text in the allSize extra.
        assertEquals("Stopped 2 apps", started.getStringExtra("allSize"));
        assertTrue(act.isFinishing());
    }
}
