/*
 * Runs one of many unrelated jobs, chosen by kind, against a target whose type each case assumes
 * and casts to. The jobs range from UI steps (hiding layouts, starting animations, opening the
 * next screen) to background ones (a rate-limited network request, building a list of apps with
 * size labels, sampling battery current into a chart, draining a reference queue, failing an RPC
 * on timeout). Two cases keep themselves going by reposting this same runner: kind 12 every 140 ms
 * and kind 23 every 1000 ms. Cases 8 and 17 share BrzApp.pendingList, BrzApp.appSizeLabels and the
 * use_rencent_clean preference: 17 fills and reuses them, and 8 clears the lists and sets the
 * flag. Screens are opened through startActivityLogged.
 */
package app.task;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.support.v4.media.session.ScreenCallbacks;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import ads.store.AdHolder;
import ads.store.IntervalPrefs;

import app.ads.PostedTask;
import app.clean.CleanTask;
import app.clean.RandomSource;
import app.common.RecentUsageComparator;
import app.calbefen.ui.AnimationEndListener;
import app.calbefen.ui.ResultAnimationListener;
import app.events.ActionReceiver;
import app.largefile.MediaFiles;
import app.launch.LaunchStepTask;
import app.net.ApiClient;
import app.notclean.GuildAnimationListener;
import app.notclean.GuildPulseAnimListener;
import app.notclean.SettingsLoadRunnable;
import app.ui.SafeCleanFragment;
import app.storage.Logger2;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.bat.BatterySCA;
import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;
import com.galnonex.brzyeec.act.home.fragment.home.clean.res.ResultForClean;
import com.galnonex.brzyeec.act.home.fragment.home.scroll.CustomNestedScrollView;
import com.galnonex.brzyeec.act.permission.PermissionGuideActivity;
import com.galnonex.brzyeec.act.speaker.SpeakerCleanEndActivity;
import com.galnonex.brzyeec.act.speaker.SpeakerCleanFinishActivity;
import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;
import com.galnonex.brzyeec.afirst.BreezyMainC;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.neact.batt.AMZBattB;
import com.galnonex.brzyeec.neact.spk.AMZSpeakerEndB;
import com.galnonex.brzyeec.neact.spk.AMZSpeakerFinishB;
import com.galnonex.brzyeec.notclean.act.NotificationCleanGuildActivity;
import com.galnonex.brzyeec.notclean.act.NotificationCleanSettingActivity;
import com.galnonex.brzyeec.notclean.service.MyNotificationListenerService;
import com.galnonex.brzyeec.testbattery.BatteryInfoActivity;
import com.bumptech.glide.LifecycleRequestManager;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.jobs.ViewPortJob;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Runnable whose behaviour is selected by {@code kind}; {@code target} is the object it acts on.
 */
public final class TaskRunner implements Runnable {

    /**
     * Chooses the branch in run and in updateProgress. Any value that run does not list falls to
     * its default branch, which expects a TaskCompletionSource.
     */
    public final int kind;
    /**
     * Must have the type that the chosen kind casts to. A mismatch throws ClassCastException when
     * the case runs, not at construction.
     */
    public final Object target;
    /**
     * Stores both values as given, and nothing here ties kind to the target's type.
     */
    public TaskRunner(Object obj, int kind){
        this.kind = kind;
        this.target = obj;
    }

    // Refreshes the launch progress or the junk size text, depending on kind.
    public void updateProgress() {
        // Only kind 12 is told apart. Every other kind, 17 among them, takes the default branch
        // and treats target as a SafeCleanFragment.
        switch (kind) {
            // The bar and the text show the same progressPercent value. For 57, the text ends in
            // "Please wait 57%".
            case 12:
                ((BreezyCleanLaunch) target).progressBar.setProgress(((BreezyCleanLaunch) target).progressPercent);
                ((BreezyCleanLaunch) target).progressText.setText("Checking program is\nstarting... Please wait " + ((BreezyCleanLaunch) target).progressPercent + "%");
                break;
            // junkSizeKb is in KB, and the "MB" unit is stripped after formatting. For example, 3584
            // gives "3.50 " with its trailing space. String.format uses the default locale, so the
            // separator may be a comma.
            default:
                ((SafeCleanFragment) target).percentageText.setText(String.format("%.2f MB", (((SafeCleanFragment) target).junkSizeKb / 1024.0)).replace("MB", ""));
 
        }
    }

    @Override
    public void run() {
    // Every case reads target through a cast to the type it expects, so a runner built with the
    // wrong target type fails here with ClassCastException.
    switch (kind) {
    // Hides the animation layout only if it is still visible, so a second run changes nothing.
    case 0: {
        if (((BatterySCA) target).animationLayout.getVisibility() == View.VISIBLE) {
            ((BatterySCA) target).animationLayout.setVisibility(View.GONE);
        }
        break;
    }
    case 1: {
        // The window token is null once the view is detached, so this check keeps the animation
        // from starting on a view that has left the screen. Cases 1 and 2 run the same code on
        // handView.
        if (((AnimationEndListener) target).activity.handView != null && ((AnimationEndListener) target).activity.handView.getWindowToken() != null) {
            ((AnimationEndListener) target).activity.handView.startAnimation(((AnimationEndListener) target).animation);
        }
        break;
    }
    case 2: {
        if (((AnimationEndListener) target).activity.handView != null && ((AnimationEndListener) target).activity.handView.getWindowToken() != null) {
            ((AnimationEndListener) target).activity.handView.startAnimation(((AnimationEndListener) target).animation);
        }
        break;
    }
    case 3: {
        // Uses the same guard as case 1, applied to handView2. Case 4 repeats it.
        if (((AnimationEndListener) target).activity.handView2 != null && ((AnimationEndListener) target).activity.handView2.getWindowToken() != null) {
            ((AnimationEndListener) target).activity.handView2.startAnimation(((AnimationEndListener) target).animation);
        }
        break;
    }
    case 4: {
        if (((AnimationEndListener) target).activity.handView2 != null && ((AnimationEndListener) target).activity.handView2.getWindowToken() != null) {
            ((AnimationEndListener) target).activity.handView2.startAnimation(((AnimationEndListener) target).animation);
        }
        break;
    }
    case 5: {
        // Shows a short toast on the activity. Like any Toast, it needs a thread with a Looper.
        Toast.makeText(((CalbeFenActivity) target), "In-depth traversal, please wait patiently", Toast.LENGTH_SHORT).show();
        break;
    }
    case 6: {
        // Uses the same attached-view check as case 1, but the activity and animation come from a
        // ResultAnimationListener. Case 7 repeats it.
        if (((ResultAnimationListener) target).activity.handView != null && ((ResultAnimationListener) target).activity.handView.getWindowToken() != null) {
            ((ResultAnimationListener) target).activity.handView.startAnimation(((ResultAnimationListener) target).animation);
        }
        break;
    }
    case 7: {
        if (((ResultAnimationListener) target).activity.handView != null && ((ResultAnimationListener) target).activity.handView.getWindowToken() != null) {
            ((ResultAnimationListener) target).activity.handView.startAnimation(((ResultAnimationListener) target).animation);
        }
        break;
    }
    // Ends a clean by hiding the junk animation, opening ResultForClean with the shown size text
    // as "allSize", and closing this screen. It then empties the shared app and size lists so case
    // 17 builds fresh ones, and sets use_rencent_clean so case 17 takes its picks from recent
    // usage.
    case 8: {
        ((CleanTask) target).activity.junkAnimation.setVisibility(View.GONE);
        Intent intent = new Intent(((CleanTask) target).activity, ResultForClean.class);
        // getText returns a CharSequence, so the extra is stored as a CharSequence rather than a
        // String, and readers should fetch it that way.
        intent.putExtra("allSize", ((CleanTask) target).activity.junkText.getText());
        startActivityLogged(((CleanTask) target).activity, intent);
        ((CleanTask) target).activity.finish();
        // clear empties these shared lists in place, so any code holding the same list objects
        // sees them empty too.
        BrzApp.pendingList.clear();
        BrzApp.appSizeLabels.clear();
        ((CleanTask) target).activity.getSharedPreferences("clean", Context.MODE_PRIVATE).edit().putBoolean("use_rencent_clean", true).apply();
        break;
    }
    case 9: {
        ((CustomNestedScrollView) target).stickyOffset = ((CustomNestedScrollView) target).stickyView.getTop();
        break;
    }
    case 10: {
        ((PermissionGuideActivity) target).finish();
        break;
    }
    case 11: {
        // The owner held by the ScreenCallbacks must be a SpeakerCleanEndActivity. Its resources
        // are released first, then the finish screen is opened and the activity closed.
        SpeakerCleanEndActivity activity = (SpeakerCleanEndActivity) ((ScreenCallbacks) target).owner;
        activity.releaseResources();
        startActivityLogged((SpeakerCleanEndActivity) ((ScreenCallbacks) target).owner, new Intent((SpeakerCleanEndActivity) ((ScreenCallbacks) target).owner, SpeakerCleanFinishActivity.class));
        ((SpeakerCleanEndActivity) ((ScreenCallbacks) target).owner).finish();
        break;
    }
    // Later steps run on workerHandler, since that is where this runner reposts itself. View
    // updates go through uiHandler instead.
    case 12: {
        // Each step raises progressPercent by 1 up to 100. The step reschedules itself every 140 ms
        // only while no ad is available, so a full run takes 100 * 140 ms = 14 s. Once an ad is
        // ready, the chain stops at the current count.
        if (((BreezyCleanLaunch) target).progressPercent < 100) {
            ((BreezyCleanLaunch) target).progressPercent++;
            // If any of the three ad sources is ready, the chain ends: PostedTask kind 16 is
            // posted and this runner is not reposted. For example, at 40 the count becomes 41, an
            // ad is found, and the bar stays at 41.
            if (BrzApp.adManager.isAdAvailable() || ((BreezyCleanLaunch) target).interstitialAd != null || ((BreezyCleanLaunch) target).maxInterstitialAd != null) {
                ((BreezyCleanLaunch) target).uiHandler.post(new PostedTask(((BreezyCleanLaunch) target), 16));
            } else {
                ((BreezyCleanLaunch) target).uiHandler.post(new LaunchStepTask(this, 0));
                ((BreezyCleanLaunch) target).workerHandler.postDelayed(this, 140L);
            }
            // This is tested after the increment, so the step that moves 99 to 100 also sets
            // isReady and posts LaunchStepTask kind 1. The reposted run then finds 100 and does
            // nothing, so this happens once per chain.
            if (((BreezyCleanLaunch) target).progressPercent == 100) {
                ((BreezyCleanLaunch) target).isReady = true;
                ((BreezyCleanLaunch) target).uiHandler.post(new LaunchStepTask(this, 1));
            }
        }
        break;
    }
    case 13: {
        // Limits a validation request to one per 30 minutes (1,800,000 ms), using LastCallTime in
        // the IntervalPrefs preferences.
        IntervalPrefs intervalPrefs = new IntervalPrefs(((BreezyMainC) target));
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences prefs = intervalPrefs.prefs;
        // LastCallTime defaults to 0, so the first call always passes. The time is saved before
        // the request is made, so a failed request still starts a new 30-minute wait.
        if (currentTimeMillis - prefs.getLong("LastCallTime", 0L) > 1800000L) {
            prefs.edit().putLong("LastCallTime", currentTimeMillis).apply();
            // The key changes every 3 seconds: at 3,000,000,000 ms it is "cz_validate_1000000".
            // The same key goes to both the request and the AdHolder callback.
            String requestKey = "cz_validate_" + (System.currentTimeMillis() / 3000L);
            ApiClient.getInstance(((BreezyMainC) target)).request("https://api-one.example/api/validate", MediaFiles.validateParams(((BreezyMainC) target)), requestKey, new AdHolder(((BreezyMainC) target), requestKey, intervalPrefs));
        } else {
            // Inside the window no request is made. The last state stored under appuserstatekey,
            // or "TRUST_AD_ONLY" if none is stored, is copied to BrzApp.trustMode.
            Log.e("TAG", "getUserState: limi");
            BrzApp.trustMode = intervalPrefs.prefs.getString("appuserstatekey", "TRUST_AD_ONLY");
        }
        break;
    }
    case 14: {
        // target is an AdHolder whose source must be a BreezyMainC and whose value must be a
        // String, which is used as the key for this request.
        ApiClient.getInstance(((BreezyMainC) ((AdHolder) target).source).getApplicationContext()).request("https://api-two.example/api/wait_verify", MediaFiles.validateParams(((BreezyMainC) ((AdHolder) target).source).getApplicationContext()), (String) ((AdHolder) target).value, new ScreenCallbacks(this, 16));
        break;
    }
    case 15: {
        // The ActionReceiver's target must be the BrzApp instance that runUsageTask receives.
        BrzApp.runUsageTask((BrzApp) ((ActionReceiver) target).target);
        break;
    }
    case 16: {
        // Uses the same visibility check as case 0, on the AMZBattB lottieLayout.
        if (((AMZBattB) target).lottieLayout.getVisibility() == View.VISIBLE) {
            ((AMZBattB) target).lottieLayout.setVisibility(View.GONE);
        }
        break;
    }
    // Builds the list of apps to show and their size labels. An existing BrzApp.pendingList is
    // reused as is. A new one is built only when the list is empty, and it gets entries only if
    // the last junk clean was over two hours ago.
    case 17: {
        int j;
        List pickedApps = new ArrayList<>();

        if (BrzApp.pendingList.isEmpty()) {
            String packageName;
            List<String> recentPackages = new ArrayList<>();
            SharedPreferences cleanPrefs = ((SafeCleanFragment) target).getContext().getSharedPreferences("clean", Context.MODE_PRIVATE);
            // When this flag is off, recentPackages stays empty and the random pick below is used.
            if (cleanPrefs.getBoolean("use_rencent_clean", false)) {
                UsageStatsManager usageStatsManager =
                        (UsageStatsManager) ((SafeCleanFragment) target).getContext().getSystemService(Context.USAGE_STATS_SERVICE);
                if (usageStatsManager == null) {
                    recentPackages = Collections.emptyList();
                } else {
                    long endTime = System.currentTimeMillis();
                    // The window is 8 hours: 8 * 3,600,000 = 28,800,000 ms. An empty or null
                    // result leaves recentPackages empty, and the random pick below is used instead.
                    long beginTime = endTime - 8 * AlarmManager.INTERVAL_HOUR;
                    // queryUsageStats returns an empty list when the app lacks usage access, which
                    // also leads to the random pick.
                    List<UsageStats> usageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginTime, endTime);
                    if (usageStats == null || usageStats.isEmpty()) {
                        recentPackages = Collections.emptyList();
                    } else {
                        recentPackages = new ArrayList<>();
                        // Ordered by RecentUsageComparator kind 2. The filter below only uses
                        // contains, so the order does not change which apps are picked.
                        Collections.sort(usageStats, new RecentUsageComparator(((SafeCleanFragment) target), 2));
                        for (UsageStats stats : usageStats) {
                            packageName = stats.getPackageName();
                            recentPackages.add(packageName);
                        }
                    }
                }
            }

            long currentTimeMillis = System.currentTimeMillis();
            // The last junk clean time is stored in seconds under "junk" in "cTimes", so the
            // current time is converted to seconds before subtracting. A missing value reads as 0,
            // which always gives a gap over the limit.
            long lastCleanSeconds = ((SafeCleanFragment) target).getContext().getSharedPreferences("cTimes", Context.MODE_PRIVATE).getLong("junk", 0);
            long elapsedSeconds = currentTimeMillis / 1000 - lastCleanSeconds;

            // 7200 s is two hours. For example, a last clean at 1,000,000 s and a current time of
            // 1,005,000 s give 5000 s, so the list stays empty.
            if (elapsedSeconds > 7200) {
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // Returns one ResolveInfo per launcher activity, so a package with two launcher
                // activities can be added twice.
                List<ResolveInfo> launcherApps = ((SafeCleanFragment) target).getContext().getPackageManager().queryIntentActivities(intent, 0);

                Random coin = new Random();
                for (ResolveInfo resolveInfo : launcherApps) {
                    // Apps with FLAG_SYSTEM are left out in both branches, and so is this app's
                    // own package.
                    if ((resolveInfo.activityInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue;
                    }

                    packageName = resolveInfo.activityInfo.packageName;
                    // When recent usage is known, every non-system launcher app used in the window
                    // is picked. When it is not, each app is kept with a 50% chance from a new
                    // Random, so the list differs on each build.
                    if (recentPackages.size() > 0) {
                        if (recentPackages.contains(packageName)) {
                            if (!packageName.equals(((SafeCleanFragment) target).getContext().getPackageName())) {
                                pickedApps.add(resolveInfo);
                            }
                        }
                    } else {
                        if (coin.nextBoolean()) {
                            if (!packageName.equals(((SafeCleanFragment) target).getContext().getPackageName())) {
                                pickedApps.add(resolveInfo);
                            }
                        }
                    }
                }
            } else {
                pickedApps = new ArrayList<>();
            }
        } else {
            pickedApps = BrzApp.pendingList;
        }
        // Saved back so the next run reuses this list until case 8 clears it. An empty pick is
        // saved too, so the next run builds again.
        BrzApp.pendingList = pickedApps;

        ArrayList<String> sizeLabels = BrzApp.appSizeLabels;
        // appSizeLabels holds one size string per entry, such as "12MB" or "30KB", and junkSizeKb adds
        // them in KB: "12MB" adds 12 * 1024 = 12288. A string with any other text makes
        // Long.parseLong throw NumberFormatException.
        if (sizeLabels.size() != 0) {
            // junkSizeKb is only added to here, never reset, so it keeps whatever value it had
            // before this run.
            for (j = 0; j < BrzApp.appSizeLabels.size(); j++) {
                if (BrzApp.appSizeLabels.get(j).contains("MB")) {
                    long i = Long.parseLong(BrzApp.appSizeLabels.get(j).replaceAll("MB", ""));
                    // junkSizeKb = sum
                    ((SafeCleanFragment) target).junkSizeKb += i * 1024L;

                } else {
                    long i = Long.parseLong(BrzApp.appSizeLabels.get(j).replaceAll("KB", ""));
                    ((SafeCleanFragment) target).junkSizeKb += i;
                }
            }
        } else {
            // With no stored sizes, each pending entry gets a random size from 1 to 50, as MB or
            // KB with equal odds. For example, "7MB" adds 7168 to junkSizeKb. The strings are kept
            // in appSizeLabels, so the next run rebuilds the same total from them.
            for (j = 0; j < BrzApp.pendingList.size(); j++) {
                boolean mb = RandomSource.random.nextBoolean();
                int i = RandomSource.random.nextInt(50) + 1;
                if (mb) {
                    int sizeKb = i * 1024;
                    ((SafeCleanFragment) target).junkSizeKb += sizeKb;
                } else {
                    int b = i;
                    ((SafeCleanFragment) target).junkSizeKb += b;
                }

                // Writes labels in the same "<n>MB" or "<n>KB" form that the branch above parses,
                // one label per pending entry, in list order.
                BrzApp.appSizeLabels.add(i +
                        (mb ? "MB" : "KB")
                );
            }
        }


        ((SafeCleanFragment) target).percentageText.post(new PostedTask(this, 19));
        break;
    }
    case 18: {
        // Tears down the speaker test in order. The player is stopped, released and set to null so
        // a second run skips it. Then vibration is cancelled, music volume is put back to
        // originalVolume with no flags so no volume UI shows, and every pending callback on the
        // handler is dropped.
        if (((AMZSpeakerEndB) target).mediaPlayer != null) {
            ((AMZSpeakerEndB) target).mediaPlayer.stop();
            ((AMZSpeakerEndB) target).mediaPlayer.release();
            ((AMZSpeakerEndB) target).mediaPlayer = null;
        }

        if (((AMZSpeakerEndB) target).vibrator != null) {
            ((AMZSpeakerEndB) target).vibrator.cancel();
        }

        if (((AMZSpeakerEndB) target).audioManager != null) {
            ((AMZSpeakerEndB) target).audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ((AMZSpeakerEndB) target).originalVolume, 0);
        }

        if (((AMZSpeakerEndB) target).handler != null) {
            ((AMZSpeakerEndB) target).handler.removeCallbacksAndMessages(null);
        }
        // The first interstitial is shown only while isCleaning is set. Otherwise
        // maxInterstitialAd is shown if present. When neither applies, the finish screen opens and
        // this activity closes. When an ad is shown, this case leaves the activity open.
        if (((AMZSpeakerEndB) target).isCleaning && ((AMZSpeakerEndB) target).interstitialAd != null) {
            ((AMZSpeakerEndB) target).interstitialAd.show(((AMZSpeakerEndB) target));
        } else {
            if (((AMZSpeakerEndB) target).maxInterstitialAd != null) {
                ((AMZSpeakerEndB) target).maxInterstitialAd.showAd();
            } else {
                Intent intent = new Intent(((AMZSpeakerEndB) target), AMZSpeakerFinishB.class);
                startActivityLogged(((AMZSpeakerEndB) target), intent);
                ((AMZSpeakerEndB) target).finish();
            }
        }
        break;
    }
    case 19: {
        ((NotificationCleanGuildActivity) target).item0Layout.setPivotX(((NotificationCleanGuildActivity) target).item0Layout.getWidth() / 2);
        ((NotificationCleanGuildActivity) target).item0Layout.setPivotY(((NotificationCleanGuildActivity) target).item0Layout.getHeight());

        // Scales from 1 to 1.34 on both axes while labelView's alpha animates, with all three
        // running together.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat((View) ((NotificationCleanGuildActivity) target).item0Layout, View.SCALE_X, 1, 1.34f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat((View) ((NotificationCleanGuildActivity) target).item0Layout, View.SCALE_Y, 1, 1.34f);
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat((View) ((NotificationCleanGuildActivity) target).labelView, View.ALPHA, 1, Float.intBitsToFloat(1));
        scaleYAnimator.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new GuildAnimationListener(((NotificationCleanGuildActivity) target), 0));
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(fadeAnimator);
        // Duration and interpolator set on the AnimatorSet apply to every child, so the set's 300
        // ms and linear timing replace the children's own values.
        animatorSet.setDuration(300L);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        break;
    }
    case 20: {
        // Reverses case 19, scaling item0Layout from 1.34 back to 1 over 300 ms around the same
        // bottom-centre pivot, and is skipped when the layout is null. Its listener has kind 1,
        // where case 19 uses 0.
        if (((GuildPulseAnimListener) target).activity.item0Layout != null) {
            ((NotificationCleanGuildActivity) ((GuildPulseAnimListener) target).activity).item0Layout.setPivotX(((NotificationCleanGuildActivity) ((GuildPulseAnimListener) target).activity).item0Layout.getWidth() / 2);
            ((NotificationCleanGuildActivity) ((GuildPulseAnimListener) target).activity).item0Layout.setPivotY(((NotificationCleanGuildActivity) ((GuildPulseAnimListener) target).activity).item0Layout.getHeight());
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat((View) ((NotificationCleanGuildActivity) ((GuildPulseAnimListener) target).activity).item0Layout, View.SCALE_X, 1.34f, 1);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat((View) ((NotificationCleanGuildActivity) ((GuildPulseAnimListener) target).activity).item0Layout, View.SCALE_Y, 1.34f, 1);
            scaleYAnimator.setInterpolator(new LinearInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new GuildAnimationListener(((NotificationCleanGuildActivity) ((GuildPulseAnimListener) target).activity), 1));
            animatorSet.play(scaleXAnimator).with(scaleYAnimator);
            animatorSet.setDuration(300L);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.start();
        }
        break;
    }
    case 21: {
        // Loads the notification items on the thread running this case, then hands the list to the
        // activity's handler so that SettingsLoadRunnable runs on that handler's thread.
        List sortedNotifications = Logger2.getNotificationItems();
        ((NotificationCleanSettingActivity) target).handler.post(new SettingsLoadRunnable(this, sortedNotifications));
        break;
    }
    case 22: {
        try {
            // Cancels by key only while the listener service reports connected, and otherwise just
            // logs. Any exception is logged and swallowed, with SecurityException logged on its
            // own.
            if (((MyNotificationListenerService) ((NotificationCancel) target).service).connected) {
                ((MyNotificationListenerService) ((NotificationCancel) target).service).cancelNotification(((String) ((NotificationCancel) target).key));
            } else {
                Log.d("MyNotificationService", "Cannot cancel notification: service not connected");
            }
        } catch (SecurityException e) {
            Log.e("MyNotificationService", "Security exception when canceling notification: " + e.getMessage());
        } catch (Exception e) {
            Log.e("MyNotificationService", "Error canceling notification: " + e.getMessage());
        }
        break;
    }
    case 23: {
        float currentNow;
        // getLongProperty reports microamperes. A missing BatteryManager or a reading of 0 is
        // replaced by 300000 µA. Dividing by 1000 gives mA, so 450000 shows as 450.0 mA.
        BatteryManager batteryManager = (BatteryManager) ((BatteryInfoActivity) target).getSystemService(Context.BATTERY_SERVICE);
        long currentMicroAmps;
        if (batteryManager == null || (currentMicroAmps = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)) == 0) {
            currentMicroAmps = 300000;
        }
        currentNow = (float) currentMicroAmps / 1000;

        // Starts at 300000 and stays there if no BatteryManager is found. Otherwise it reads
        // CURRENT_AVERAGE, falls back to CURRENT_NOW when that is 0, and falls back to 300000 when
        // CURRENT_NOW is also 0, which shows as 300.0 mA.
        long currentAve = 300000;
        BatteryManager batteryManager2 = (BatteryManager) ((BatteryInfoActivity) target).getSystemService(Context.BATTERY_SERVICE);
        if (batteryManager2 != null) {
            currentAve = batteryManager2.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);

            if (currentAve == 0) {
                BatteryManager batteryManager3 = (BatteryManager) ((BatteryInfoActivity) target).getSystemService(Context.BATTERY_SERVICE);
                if (batteryManager3 != null) {
                    currentAve = batteryManager3.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                    if (currentAve == 0) {
                        currentAve = 300000;
                    }
                } else {
                    currentAve = 300000;
                }
            }
        }
        ((TextView) ((BatteryInfoActivity) target).findViewById(R.id.realTimeCurrent)).setText(String.format("%.1f mA", currentNow));
        ((TextView) ((BatteryInfoActivity) target).findViewById(R.id.averageCurrent)).setText(String.format("%.1f mA", (float) currentAve / 1000));
        ChartData data = (LineData) ((BatteryInfoActivity) target).chart.getData();
        if (data != null) {
            DataSet set = (LineDataSet) data.getDataSetByIndex(0);
            if (set != null) {
                // The new point's x is the number of values the set holds now, so an empty set
                // gets its first point at x 0.
                float nextX = set.values.size();
                Entry entry = new Entry(nextX, currentNow);
                if (data.dataSets.size() > 0) {
                    DataSet dataSet = (DataSet) data.dataSets.get(0);
                    List<Entry> values = dataSet.values;
                    if (values == null) {
                        values = new ArrayList<Entry>();
                    }
                    // The entry is added straight to the values list, so nothing else updates
                    // these set and data bounds. They are widened by hand here.
                    if (entry.x < dataSet.xMin) {
                        dataSet.xMin = entry.x;
                    }
                    if (entry.x > dataSet.xMax) {
                        dataSet.xMax = entry.x;
                    }
                    if (entry.y < dataSet.yMin) {
                        dataSet.yMin = entry.y;
                    }
                    if (entry.y > dataSet.yMax) {
                        dataSet.yMax = entry.y;
                    }
                    boolean add = values.add(entry);
                    if (add) {
                        // An axisDependency of 1 updates the right-axis bounds, and any other
                        // value updates the left-axis ones.
                        int axisDependency = dataSet.axisDependency;
                        if (data.yMax < entry.y) {
                            data.yMax = entry.y;
                        }
                        if (data.yMin > entry.y) {
                            data.yMin = entry.y;
                        }
                        if (data.xMax < nextX) {
                            data.xMax = nextX;
                        }
                        if (data.xMin > nextX) {
                            data.xMin = nextX;
                        }
                        if (axisDependency == 1) {
                            if (data.rightAxisMax < entry.y) {
                                data.rightAxisMax = entry.y;
                            }
                            if (data.rightAxisMin > entry.y) {
                                data.rightAxisMin = entry.y;
                            }
                        } else {
                            if (data.leftAxisMax < entry.y) {
                                data.leftAxisMax = entry.y;
                            }
                            if (data.leftAxisMin > entry.y) {
                                data.leftAxisMin = entry.y;
                            }
                        }
                    }
                } else {
                    Log.e("addEntry", "Cannot add Entry because dataSetIndex too high or too low.");
                }
                if (data.dataSets.size() > 0) {
                    // Looks up the entry matched to x 0 with rounding mode 3 and removes it. After
                    // a removal, bounds are recomputed for the set and for the data, so they can
                    // shrink again.
                    Entry firstEntry = ((DataSet) data.dataSets.get(0)).getEntryForXValue(0.0f, Float.NaN, 3);
                    if (firstEntry != null) {
                        IDataSet firstSet = data.dataSets.size() > 0
                                ? (IDataSet) data.dataSets.get(0)
                                : null;
                        if (firstSet != null) {
                            List<Entry> firstValues = ((DataSet) firstSet).values;
                            if (firstValues != null) {
                                boolean removed = firstValues.remove(firstEntry);
                                if (removed) {
                                    ((DataSet) firstSet).calcMinMax();
                                }
                                if (removed) {
                                    data.calcMinMax();
                                }
                            }
                        }
                    }
                }
                ((BatteryInfoActivity) target).chart.notifyDataSetChanged();
                LineChart realTimeCurrent = ((BatteryInfoActivity) target).chart;
                float axisRange = realTimeCurrent.xAxis.axisRange;
                // Both scale limits are the x range divided by 100. A range of 200 gives 2 for
                // each, which holds the zoom at 2x. A minimum under 1 is raised to 1, and a
                // maximum of 0 means no limit.
                float minScale = axisRange / 100.0f;
                float maxScale = axisRange / 100.0f;
                ViewPortHandler viewPortHandler = realTimeCurrent.viewPortHandler;
                viewPortHandler.minScaleX = (minScale < 1.0f) ? 1.0f : minScale;
                viewPortHandler.maxScaleX = maxScale == 0.0f ? Float.MAX_VALUE : maxScale;
                Matrix matrix = viewPortHandler.touchMatrix;
                // Applies the new limits to the current touch matrix before the move below.
                viewPortHandler.limitTransAndScale(viewPortHandler.contentRect, matrix);
                float entryCount = data.getEntryCount();
                Transformer transformer = realTimeCurrent.getTransformer(1);
                // A pooled MoveViewJob scrolls the view to an x equal to the entry count, keeping
                // the newest point in sight.
                ViewPortJob moveViewJob = (MoveViewJob) MoveViewJob.pool.get();
                ViewPortHandler jobViewPortHandler = realTimeCurrent.viewPortHandler;
                moveViewJob.viewPortHandler = jobViewPortHandler;
                moveViewJob.xValue = entryCount;
                moveViewJob.yValue = 0.0f;
                moveViewJob.transformer = transformer;
                moveViewJob.view = realTimeCurrent;
                // A chart that has not been measured yet has zero width or height. In that case
                // the job is kept in pendingJobs for the chart to run later. Otherwise it is
                // posted to the chart's thread.
                if (jobViewPortHandler.chartWidth > 0.0f && jobViewPortHandler.chartHeight > 0.0f) {
                    realTimeCurrent.post(moveViewJob);
                } else {
                    realTimeCurrent.pendingJobs.add(moveViewJob);
                }
            }

        }
        ((BatteryInfoActivity) target).handler.postDelayed(this, 1000L);
        break;
    }
    case 24: {
        ((LifecycleRequestManager) target).lifecycle.addListener(((LifecycleRequestManager) target));
        break;
    }
    case 25: {
        // Blocks on the reference queue and hands each enqueued weak reference to
        // cleanupActiveReference. The loop has no exit, so whatever thread runs this case is held
        // for good.
        engine.ActiveResources activeResources = (engine.ActiveResources) target;
        while (true) {
            try {
                engine.ResourceWeakReference reference = (engine.ResourceWeakReference) activeResources.resourceReferenceQueue.remove();
                activeResources.cleanupActiveReference(reference);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
    // Rebuilds the media view's implementation: old children and the component API are dropped,
    // and a new API is made by the loader for the constructor context. That API is attached, then
    // initialised with the stored constructor params and this view.
    case 26: {
        ((MediaView) target).removeAllViews();

        ((MediaView) target).mAdComponentViewApi = null;
        ((MediaView) target).mMediaViewApi = DynamicLoaderFactory.makeLoader(((MediaView) target).mConstructorParams.getContext()).createMediaViewApi();
        ((MediaView) target).attachAdComponentViewApi(((MediaView) target).mMediaViewApi);
        ((MediaView) target).mMediaViewApi.initialize(((MediaView) target).mConstructorParams, (MediaView) target);
        break;
    }
    case 28: {
        // Runs the wrapped Runnable and logs any Exception it throws instead of letting it escape,
        // so the calling thread carries on. Errors are not caught.
        try {
            ((Runnable) target).run();
        } catch (Exception e) {
            Logger2.logFailure("Executor", "Background execution failure.", e);
        }
        break;
    }
    default: {
        // trySetException returns false when the task is already complete, so the warning is
        // logged only if this timeout is what completes it, and an earlier result is kept.
        IOException ex = new IOException("TIMEOUT");
        if (((TaskCompletionSource) target).trySetException(ex)) {
            Log.w("Rpc", "No response");
        }
        break;
    }
}
}
    /**
     * Logs the call line first, even when intent is null, then returns without starting anything
     * for a null intent. Callers in this class pass activities as the context.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
