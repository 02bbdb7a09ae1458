/*
 * Runs a launch screen that shows a one-page guide on first install and otherwise goes straight
 * into the launch flow. That flow asks once for notification permission on Android 13 and later,
 * then starts a timed progress sequence on a background HandlerThread and requests ad consent
 * through a shared ConsentManager. Helper runnables and listeners are built with this activity and
 * share its public fields, such as isReady, adShowTime and canAutoContinue. Leaving always goes
 * through safeStartActivity to BreezyMainC, carrying the incoming launch tag. onDestroy clears
 * every handler queue and quits the worker thread.
 */
package com.galnonex.brzyeec.afirst;

import app.task.TaskRunner;

import ads.ConsentHandler;
import ads.ConsentManager;
import ads.EventLog;
import ads.InterstitialManager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;
import com.galnonex.brzyeec.act.view.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.events.ViewClickListener;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.NameHelpers;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

import splash.DelayedOpenTask;
import splash.DeviceInfoAdapter;
import splash.GuideHolder;

import app.storage.Logger2;

/**
 * Fields are public so that helper objects constructed with this activity can read and change the
 * launch state directly.
 */
public class BreezyCleanLaunch extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Zero means no earlier press, so the first press always gives a large gap and never counts as
     * a double press.
     */
    public long lastBackPressTime = 0;
    
    public LinearLayout skipLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public RecyclerView deviceInfoList;
    /**
     * A new thread is created on each startProgress call, and this field keeps the latest one so
     * that onDestroy can quit it.
     */
    public HandlerThread progressThread;
    public Handler workerHandler;
    public ImageView swapImage;
    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitialAd;
    public boolean canAutoContinue;
    /**
     * Stays -1 when the starting intent has no "tag" extra, and is passed unchanged to the main
     * screen.
     */
    public int launchTag = -1;
    /**
     * adShowTime is in milliseconds and is reported in whole seconds by onStop; startTime is set
     * in onCreate and used only for that report.
     */
    public long adShowTime = 0, startTime;
    /**
     * Bound to the main looper and cleared in onDestroy, like delayHandler and uiHandler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int progressPercent = 0;
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public int currentStep = 0;
    /**
     * Paired by index with deviceInfoIcons, six entries each; keep both arrays the same length and
     * order when editing.
     */
    public final String[] deviceInfoLabels = {
            "Device",
            "System version",
            "Screen resolution",
            "Screen density",
            "Used storage space",
            "Initialize engine"
    };
    public final int[] deviceInfoIcons = {
            R.drawable.sp_device,
            R.drawable.sp_system_version,
            R.drawable.sp_screen_resolution,
            R.drawable.sp_screen_density,
            R.drawable.sp_used_torage_space,
            R.drawable.sp_finish
    };

    public ViewPager2 viewPager;
    public LinearLayout leadingLayout;
    /**
     * Filled in onCreate because getString needs the activity's resources, which are not available
     * during field initialization.
     */
    public String[] titles;
    public String[] descriptions;
    public final int[] bannerIcons = {R.drawable.amz_launch_1};
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * While false, onBackPressed only shows a toast.
     */
    public boolean isReady = false;
    public ConsentManager consentManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_firstvvv);
        Logger2.init(this);
        titles = new String[] {
                getString(R.string.guide_title_clear_trash)
        };
        descriptions = new String[]{
                getString(R.string.guide_desc_clear_trash)
        };

        // Edge-to-edge drawing is applied only on API level S_V2 and above; older versions keep
        // the default system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            getTheme().applyStyle(R.style.AppTheme_EdgeToEdge, true);
            EdgeToEdge.drawBehindSystemBars(getWindow());
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                SystemBarsBehavior.showTransientBarsBySwipe(controller);
                getWindow().setStatusBarColor(getColor(android.R.color.transparent));
                getWindow().setNavigationBarColor(getColor(android.R.color.transparent));
                LightSystemBars.statusBars(controller);
                LightSystemBars.navigationBars(controller);
            }
            View contentView = findViewById(android.R.id.content);
            int statusBarHeight = 0, navigationBarHeight = 0;
            // System dimensions are looked up by name, and an identifier of 0 means not found. For
            // example, if navigation_bar_height is missing, the bottom padding stays 0 and only
            // the top is padded.
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarId > 0) statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
            int navBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (navBarId > 0) navigationBarHeight = getResources().getDimensionPixelSize(navBarId);
            contentView.setPadding(0, statusBarHeight, 0, navigationBarHeight);
        }

        skipLayout = findViewById(R.id.ll_skip);
        // Hidden at first, but kept in the layout so it takes up space and can be shown later
        // without shifting the screen.
        skipLayout.setVisibility(View.INVISIBLE);
        skipLayout.setOnClickListener(new ViewClickListener(this, 5));

        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.tv_progress_text);

        deviceInfoList = findViewById(R.id.rv_device_info);
        LinearLayoutManager deviceInfoLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        deviceInfoList.setLayoutManager(deviceInfoLayoutManager);

        DeviceInfoAdapter adapter = new DeviceInfoAdapter(this);
        deviceInfoList.setAdapter(adapter);
        deviceInfoList.setHasFixedSize(true);

        deviceInfoList.setOnTouchListener(new TouchBlocker(1));

        // Defaults to false, so the device info list is visible unless the stored flag is true.
        boolean hideDeviceInfo = getSharedPreferences("bre_110",MODE_PRIVATE).getBoolean("hide_sp_scrollview",false);
        deviceInfoList.setVisibility(hideDeviceInfo?View.GONE:View.VISIBLE);
        startTime = System.currentTimeMillis();
        swapImage = findViewById(R.id.tv_swap);

        Log.e("tagAD","ACT_Splash onCreate");
        Analytics.getInstance().getTracker().logEvent("ACT_Splash", "");
        launchTag = getIntent().getIntExtra("tag",-1);
        Log.e("tagAD","requestPopAD: ");
        // The interstitial load starts here on every launch, including first install, before the
        // guide or the flow begins.
        InterstitialManager.getInstance().loadInterstitial(this, false, new android.support.v4.media.session.ScreenCallbacks(this, 15));

        viewPager = findViewById(R.id.viewPager);
        leadingLayout = findViewById(R.id.ll_leadding);
        SharedPreferences sharedPreferences = getSharedPreferences("amz_app_first_install",MODE_PRIVATE);
        // Defaults to true, so on fresh preferences the guide is shown and startFlow is not called
        // from here; this method never writes the flag.
        boolean isFirstInstall = sharedPreferences.getBoolean("is_first_install",true);
        if(isFirstInstall) {
            leadingLayout.setVisibility(View.VISIBLE);
            GuideHolder guideAdapter = new GuideHolder(this);
            viewPager.setAdapter(guideAdapter);
        }else {
            leadingLayout.setVisibility(View.GONE);
            startFlow();
        }
    }

    public final void startFlow() {
        SharedPreferences applySp = getSharedPreferences("bre_apy_not_firv",MODE_PRIVATE);
        // Defaults to true and is cleared before the permission check, so this branch runs at most
        // once; later calls, such as from onRestart, take the else path.
        boolean apply = applySp.getBoolean("firv_auth_not",true);
        if (apply) {
            SharedPreferences.Editor edit = applySp.edit();
            edit.putBoolean("firv_auth_not",false);
            edit.apply();
            // 检查Android 13+的通知权限
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // If permission is already granted on that first run, execution falls through and
                // starts the flow at once.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // 没有通知权限，先请求权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Request code 2223 is matched in onRequestPermissionsResult. The return
                        // below defers startProgress and requestAd until that callback arrives.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2223);
                    }
                    EventLog.log("SP_APPLY_NOT","");
                    return;
                }
            }
            // 权限已授予，启动原来的初始化逻辑
            startProgress();
            requestAd();
        }else{
            startProgress();
            requestAd();
        }
    }

    /**
     * Posts DelayedOpenTask on the main looper with a 2000 ms delay, then starts a fresh worker
     * thread and hands TaskRunner to it.
     */
    public final void startProgress() {
        delayHandler.postDelayed(new DelayedOpenTask(this), 2000);

        progressThread = new HandlerThread("ProgressThread");
        progressThread.start();
        workerHandler = new Handler(progressThread.getLooper());
        workerHandler.post(new TaskRunner(this,12));
    }

    public final void requestAd() {
        Log.e("tagAD","requestAD: 11");
        SharedPreferences sharedPreferences = getSharedPreferences("amz_om_canreq_ad",MODE_PRIVATE);
        // When the stored flag is true, neither the consent request nor the ad request is made.
        if(sharedPreferences.getBoolean("amz_c_ad_om",false)) return;
        Context applicationContext = getApplicationContext();
        // The singleton is created lazily with the application context, so it does not hold a
        // reference to this activity.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext);
        }
        consentManager = ConsentManager.instance;
        consentManager.requestConsent(this, new ConsentHandler(this, 7));
    }

    @Override
    public final void onBackPressed() {
        // Until isReady is true, back never leaves the screen; it logs the attempt and shows a
        // long toast.
        if (!isReady) {
            Analytics.getInstance().getTracker().logEvent("SP_Back_Toast", "");
            Toast.makeText(this, getString(R.string.toast_please_wait), Toast.LENGTH_LONG).show();
            return;
        }
        if (BrzApp.trustMode.equals("TRUST_FULL") || BrzApp.trustMode.equals("TRUST_AD_ONLY")) {
            long currentTime = System.currentTimeMillis();
            // Requires two presses within 2000 ms. For example, presses at 1000 and 2500 (gap
            // 1500) open the main screen, while presses at 1000 and 3500 only reset the timer to
            // 3500 and show the toast again.
            if (currentTime - lastBackPressTime < 2000) {
                // 两秒内再次按下返回键，进入主页
                Intent intent = new Intent(this, BreezyMainC.class);
                intent.putExtra("tag", launchTag);
                intent.putExtra("fromAD",0);
                safeStartActivity(this, intent);
                finish();
                Analytics.getInstance().getTracker().logEvent("SP_Back_Home", "");
            } else {
                // 第一次按下返回键，显示提示
                lastBackPressTime = currentTime;
                Toast.makeText(this, getString(R.string.toast_please_wait), Toast.LENGTH_SHORT).show();
            }
        } else {
            // In other trust modes back uses the default behaviour and leaves the launch screen
            // without opening the main screen.
            super.onBackPressed();
            EventLog.log("SP_Back_App","");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2223) {
            // An empty result array, which happens when the request is interrupted, is treated the
            // same as a rejection.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户授予了通知权限
                Log.e("Permission","Auth");
                Analytics.getInstance().getTracker().logEvent("SP_APPLY_Auth","");
            } else {
                // 用户拒绝了通知权限
                Log.e("Permission","Reject");
                Analytics.getInstance().getTracker().logEvent("SP_APPLY_Reject","");
            }
            // 无论用户是否授予权限，都启动原来的初始化逻辑
            startProgress();
            requestAd();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (mainHandler != null) {
            // Pending callbacks are cleared before quitSafely, so no delayed task touches this
            // activity after it is destroyed.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (progressThread != null) {
            progressThread.quitSafely();
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Mirrors the focus state into a static field that code outside this activity can read.
        BrzApp.windowFocused = hasFocus;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        swapImage.clearAnimation();
        long duration = System.currentTimeMillis() - startTime;
        // Negative or zero ad times count as 0. For example, adShowTime 3500 and a duration of
        // 12800 ms log "0--3--12"; integer division drops the fractions.
        long adSeconds = (adShowTime <= 0 ? 0 : adShowTime) / 1000;
        long durationSeconds = duration / 1000;
        Analytics.getInstance().getTracker().logEvent("SP_ADBEGIN_ADEND_STOP", "0--" + adSeconds + "--" + durationSeconds);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Resume the flow unless an ad network activity was just left
        if (canAutoContinue && !NameHelpers.classNameContains(BrzApp.adSource, "applovin")
                && !NameHelpers.classNameContains(BrzApp.adSource, "facebook")
                && !NameHelpers.classNameContains(BrzApp.adSource, "google")
                && !NameHelpers.classNameContains(BrzApp.adSource, "mbridge")) {
            // Restarts the flow; because the first-run flag is already cleared, this goes straight
            // to startProgress and requestAd.
            startFlow();
        }
    }

    /**
     * Sends fromAD 0 and finishes this activity right after starting the main screen.
     */
    public static void openMain(BreezyCleanLaunch activity) {
        Intent intent = new Intent(activity, BreezyMainC.class);
        intent.putExtra("tag", activity.launchTag);
        intent.putExtra("fromAD", 0);
        safeStartActivity(activity, intent);
        activity.finish();
        Log.e("AmzLaunchA", ": -----------");
    }

    /** After the splash ad: as openMain, but the main screen then acts on the notification tag. */
    public static void openMainAfterAd(BreezyCleanLaunch activity) {
        // Returns early if the activity is already finishing, so a second call cannot start the
        // main screen twice.
        if (activity.isFinishing()) return;
        Intent intent = new Intent(activity, BreezyMainC.class);
        intent.putExtra("tag", activity.launchTag);
        intent.putExtra("fromAD", 1);
        safeStartActivity(activity, intent);
        activity.finish();
    }

    public static void safeStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it also appears for a null intent,
        // which is then ignored.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
