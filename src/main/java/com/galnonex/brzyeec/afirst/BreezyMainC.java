/*
 * Hosts the app's main screen: a two-page ViewPager2 (safe-clean page and tool page) with a bottom
 * bar whose colors track the current page. A numeric tag from the launching intent, or left in
 * BrzApp.launchTag, is resolved by openPendingScreen into a feature activity and an analytics
 * event. This happens in onCreate after the UI is built, and again in onNewIntent. onRestart may
 * show one of two prompt dialogs, rate-limited through the "tiponce" preferences, and onResume
 * clears ad-state flags held in static singletons.
 */
package com.galnonex.brzyeec.afirst;

import app.task.TaskRunner;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;
import com.galnonex.brzyeec.act.view.EdgeToEdge;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkManagerImpl;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.JunkAnimActivity;
import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;
import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;
import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;
import com.galnonex.brzyeec.act.home.fragment.home.clean.CleanACT;
import com.galnonex.brzyeec.act.speaker.SpeakerCleanEndActivity;
import com.galnonex.brzyeec.act.wifi.WifiTestActivity;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.broswer.BZActivity;
import com.galnonex.brzyeec.neact.batt.AMZBattB;
import com.galnonex.brzyeec.procopy.act.AppProcessManagerActivity;
import com.safedk.android.utils.Logger;

import lifecycle.AppLifecycleTracker;
import adapter.MainPagerAdapter;
import analytics.Analytics;
import app.storage.Logger2;
import nav.BackCallback;
import nav.DeleteClickListener;
import nav.PageChangeListener;
import nav.TabClickListener;
import app.calbefen.ui.DialogClickListener;
import app.ui.SafeCleanFragment;
import app.ui.ToolFragment;
import ads.EventLog;
import ads.InterstitialManager;

import java.util.Calendar;

/**
 * BreezyMainC — 主界面 Activity。
 *
 *   - 布局文件：@layout/activity_amz_main
 *
 * Fragment 结构（ViewPager2）：
 *   - position 0 → SafeCleanFragment  （安全清理页）
 *   - position 1 → ToolFragment        （多功能工具页）
 */
public class BreezyMainC extends AppCompatActivity {

    /**
     * Has exactly two pages, added in onCreate: index 0 is homePageItem and index 1 is
     * toolPageItem, the same numbering that selectTab uses.
     */
    public ViewPager2 pager;

    /**
     * Bottom-bar containers, looked up in onCreate; their click listeners get indices 1 and 2.
     */
    public LinearLayout safeNav, toolNav;
    /**
     * toolRedDot is hidden the first time the tool tab is selected and is not made visible again
     * anywhere in this class.
     */
    public ImageView    safeIcon, toolIcon, toolRedDot;
    public TextView countText, safeLabel, toolLabel;

    /**
     * Both fragments are created once per onCreate and handed to the pager adapter in this order.
     */
    public SafeCleanFragment homePageItem;
    public ToolFragment      toolPageItem;

    /**
     * Set only on API 33 and above, so onDestroy checks both the SDK level and null before
     * unregistering it.
     */
    public BackCallback backCallback;

    /**
     * -1 means no pending screen. A value above DEFAULT_TAG comes from the intent and overrides
     * BrzApp.launchTag. Zero or -1 is replaced by whatever launchTag holds.
     */
    public int pendingTag = -1;
    public static final int DEFAULT_TAG = 0;

    /**
     * Runs before onCreate, so it uses the application context from BrzApp rather than this
     * activity.
     */
    public BreezyMainC() {
        WorkManagerImpl.getInstance(BrzApp.appContext);
    }

    // ===================== 执行 pendingTag 动作 =====================
    public final void openPendingScreen() {
        // fromAd is only read from the creating intent. When it is 0, no tag is acted on, even one
        // delivered later through onNewIntent.
        if (fromAd == 0) return;
        // Merge rule, traced: a tag of 120 is copied into BrzApp.launchTag. A tag of 0 or -1 takes
        // launchTag instead, so a tag saved elsewhere in the app can still be acted on here.
        if (pendingTag > DEFAULT_TAG){
            BrzApp.launchTag = pendingTag;
        }else{
            pendingTag = BrzApp.launchTag;
        }
        if (pendingTag != -1) {
            Context ctx = this;
            // Clearing the shared tag before dispatch means the next call, with an intent lacking
            // "tag", falls back to -1 and does nothing instead of reopening the same screen.
            BrzApp.launchTag = -1;
            if (pendingTag==1){
                safeStartActivity(ctx, new Intent(ctx, CleanACT.class));
                Analytics.getInstance().getTracker().logEvent("NTS_CZ_" + "Clean", "");
            }else if (pendingTag==2){
                safeStartActivity(ctx, new Intent(ctx, BZActivity.class));
                Analytics.getInstance().getTracker().logEvent("NTS_CZ_" + "Browser", "");
            }else if (pendingTag==3){
                Analytics.getInstance().getTracker().logEvent("NTS_CZ_" + "Battery", "");
                safeStartActivity(ctx, new Intent(ctx, AMZBattB.class));
            }else if (pendingTag==90) {
                safeStartActivity(ctx, new Intent(ctx, JunkAnimActivity.class));
                Analytics.getInstance().getTracker().logEvent("NTS_DS_Not_JunkAnim", "");
            } else if (pendingTag==100) {
                // Stores a seconds timestamp set 7210 seconds in the past. For example, now =
                // 1,000,000 gives 992,790, written under "junk" in "cTimes" before CleanACT opens.
                long time = (System.currentTimeMillis() / 1000) - (60 * 120 + 10);
                ctx.getSharedPreferences("cTimes", Context.MODE_PRIVATE).edit().putLong("junk", time).apply();
                safeStartActivity(ctx, new Intent(ctx, CleanACT.class));
                Analytics.getInstance().getTracker().logEvent("NTS_DS_Not_Junk", "");
            } else if (pendingTag==110) {
                safeStartActivity(ctx, new Intent(ctx, AMZBattB.class));
                Analytics.getInstance().getTracker().logEvent("NTS_DS_Not_Battery", "");
            } else if (pendingTag==120) {
                safeStartActivity(ctx, new Intent(ctx, MultiPhotoCompressActivity.class));
                Analytics.getInstance().getTracker().logEvent("NTS_DS_Not_Compress", "");
            } else if (pendingTag==130) {
                safeStartActivity(ctx, new Intent(ctx, WifiTestActivity.class));
                Analytics.getInstance().getTracker().logEvent("NTS_DS_Not_Wifi", "");
            } else if (pendingTag==140) {
                // 140：不执行任何动作
            } else if (pendingTag==150) {
                safeStartActivity(ctx, new Intent(ctx, CalbeFenActivity.class));
                Analytics.getInstance().getTracker().logEvent("NTS_DS_Not_Similar", "");
            } else if (pendingTag==160) {
                safeStartActivity(ctx, new Intent(ctx, SpeakerCleanEndActivity.class));
                Analytics.getInstance().getTracker().logEvent("NTS_DS_Not_Speaker", "");
            } else if (pendingTag==170) {
                safeStartActivity(ctx, new Intent(ctx, AppProcessManagerActivity.class));
                Analytics.getInstance().getTracker().logEvent("NTS_DS_Not_Proc", "");
            } else if (pendingTag==180) {
                safeStartActivity(ctx, new Intent(ctx, BZActivity.class));
                Analytics.getInstance().getTracker().logEvent("NTS_DS_Not_Browser", "");
            } else if (pendingTag==190) {
                safeStartActivity(ctx, new Intent(ctx, BrzLargeFileCleanActivity.class));
                Analytics.getInstance().getTracker().logEvent("NTS_DS_Not_Bigfile", "");
            }
        }
    }

    /**
     * Read from the "fromAD" extra in onCreate, default 0. onNewIntent does not change it.
     */
    public int fromAd = 0;

    /**
     * Index 0 highlights the safe tab. Every other value highlights the tool tab and also hides
     * its red dot.
     */
    public final void selectTab(int index) {
        if (index == 0) {
            safeIcon.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.nav_select, getTheme()));
            safeLabel.setTextColor(getColor(R.color.nav_select));
            toolIcon.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.nav_normal, getTheme()));
            toolLabel.setTextColor(getColor(R.color.nav_normal));
        } else {
            safeIcon.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.nav_normal, getTheme()));
            safeLabel.setTextColor(getColor(R.color.nav_normal));
            toolIcon.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.nav_select, getTheme()));
            toolLabel.setTextColor(getColor(R.color.nav_select));
            toolRedDot.setVisibility(View.GONE);
        }
    }

    // ===================== 生命周期 =====================
    @Override
    public final void onBackPressed() {
        // The event is logged on every back press, before the SDK branch.
        EventLog.log("App_Back", "");
        // Below API 34 the default behavior runs. On API 34 and later a home-screen intent is
        // started instead, so this activity is sent to the background rather than finished.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            super.onBackPressed();
        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safeStartActivity(this, home);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amz_main);
        // The tracker is created once under a class lock. Each onCreate registers it with the
        // Application, dropping an earlier registration first so that it is held only once.
        if (AppLifecycleTracker.instance == null) {
            synchronized (AppLifecycleTracker.class) {
                if (AppLifecycleTracker.instance == null) {
                    AppLifecycleTracker.instance = new AppLifecycleTracker(0);
                }
            }
        }
        AppLifecycleTracker tracker = AppLifecycleTracker.instance;
        Application application = getApplication();
        application.unregisterActivityLifecycleCallbacks(tracker);
        application.registerActivityLifecycleCallbacks(tracker);
        // Writes a flag into the preference file "bre_110" on each creation; the reader of this
        // flag is elsewhere.
        getSharedPreferences("bre_" + String.valueOf(110), Context.MODE_PRIVATE).edit().putBoolean("hide_sp_scrollview", true).apply();// 隐藏scrollview

        // The predictive-back callback is kept in a field so onDestroy can remove exactly this
        // instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback = new BackCallback(this);
            BackCallbacks.registerDefault(getOnBackInvokedDispatcher(), backCallback);
        }
        // On API 32 and later the window draws behind transparent system bars. Padding on the
        // content view then keeps the layout clear of the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            getTheme().applyStyle(R.style.AppTheme_EdgeToEdge, true);
            EdgeToEdge.drawBehindSystemBars(getWindow());
            WindowInsetsController controller = getWindow().getInsetsController();
            // When the controller is null, bar colors and light appearance are left unchanged, but
            // the padding below is still applied.
            if (controller != null){
                SystemBarsBehavior.showTransientBarsBySwipe(controller);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));// 设置状态栏和导航栏背景为透明
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
                LightSystemBars.statusBars(controller);
                LightSystemBars.navigationBars(controller);
            }
            //根布局添加安全边距
            View content = findViewById(android.R.id.content);
            // getIdentifier returns 0 when the platform dimension does not exist, and that case
            // falls back to 0 px of padding on that side.
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
            int navBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navBarHeight = navBarId > 0 ? getResources().getDimensionPixelSize(navBarId) : 0;
            content.setPadding(0, statusBarHeight, 0, navBarHeight);
        }
        findViewById(R.id.iv_menu).setOnClickListener(new TabClickListener(this,0));
        toolRedDot = findViewById(R.id.iv_tool_red_point);
        // The flag starts true. The condition needs API 34 or later, and the flag is cleared
        // before the settings screen is requested, so the battery-optimization request is made at
        // most once per install.
        boolean firstLaunch = this.getSharedPreferences("amz_bat_opt_back", Context.MODE_PRIVATE).getBoolean("amz_bat_fir", true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU && firstLaunch) {
            this.getSharedPreferences("amz_bat_opt_back",Context.MODE_PRIVATE).edit().putBoolean("amz_bat_fir", false).apply();
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            safeStartActivity(this, intent);
        }
        Analytics.getInstance().getTracker().logEvent("ACT_Main","");
        // Read before the tag merge because openPendingScreen, called at the end of onCreate,
        // checks it first.
        fromAd = getIntent().getIntExtra("fromAD", 0);

        // Same merge as in openPendingScreen. Repeating it there is harmless because launchTag
        // then already equals pendingTag.
        pendingTag = getIntent().getIntExtra("tag", -1);
        if (pendingTag > DEFAULT_TAG){
            BrzApp.launchTag = pendingTag;
        }else{
            pendingTag = BrzApp.launchTag;
        }
        TextView titleView = findViewById(R.id.tv_title);
        countText = findViewById(R.id.tv_title2);
        TextView titleView3 = findViewById(R.id.tv_title3);
        pager = findViewById(R.id.view_pager);
        safeNav = findViewById(R.id.nav_safe);
        toolNav = findViewById(R.id.nav_tool);
        safeIcon = findViewById(R.id.iv_safe);
        toolIcon = findViewById(R.id.iv_tool);
        safeLabel = findViewById(R.id.tv_safe);
        toolLabel = findViewById(R.id.tv_tool);
        // The stored day count is shown as plain text in tv_title2.
        int protectDays = Logger2.getProtectDays();
        countText.setText(protectDays + "");
        // Index 0 went to iv_menu above; 1 and 2 go to the safe and tool tabs.
        safeNav.setOnClickListener(new TabClickListener(this,1));
        toolNav.setOnClickListener(new TabClickListener(this,2));
        homePageItem = new SafeCleanFragment();
        toolPageItem = new ToolFragment();

        // The order of the add calls fixes the page positions that selectTab and setCurrentItem
        // rely on.
        MainPagerAdapter adapter = new MainPagerAdapter(this);
        adapter.pages.add(homePageItem);
        adapter.pages.add(toolPageItem);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new PageChangeListener(this));

        // The first page is shown without animation and the bar is set to match it before any
        // pending screen is launched over it.
        pager.setCurrentItem(0, false);
        selectTab(0);
        openPendingScreen();
        // Background work runs on a new plain thread each time onCreate runs, started after the UI
        // is ready.
        new Thread(new TaskRunner(this, 13)).start();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Mirrors the API 33 check in onCreate, where the callback was registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (backCallback != null) {
                getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives -1, so openPendingScreen then uses BrzApp.launchTag.
        pendingTag = intent.getIntExtra("tag", -1);
        openPendingScreen();
    }

    /**
     * Calendar.MONTH is zero-based, so January gives "<year>_1". The key changes once per calendar
     * month.
     */
    public static String currentMonthKey() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "_" + (c.get(Calendar.MONTH) + 1);
    }
    @Override
    public final void onRestart() {//非强制弹窗
        super.onRestart(); // 必须添加super调用
        // Notification-prompt branch: API 33 or later with POST_NOTIFICATIONS not granted. Every
        // other case, including a granted permission or an older SDK, goes to the once-a-month
        // speaker dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            long lastTipTime = getSharedPreferences("tiponce", Context.MODE_PRIVATE).getLong("apply_not_time",0);
            long now = System.currentTimeMillis() / 1000;
            // The gap is 1200 seconds. Example: last shown at 1000 and now 2199 gives 1199, so
            // nothing is shown; at 2200 the dialog appears.
            if (now - lastTipTime >= 20 * 60) {
                // The time is saved before the dialog is shown, so another restart inside the
                // window will not stack a second dialog.
                getSharedPreferences("tiponce", Context.MODE_PRIVATE).edit().putLong("apply_not_time",System.currentTimeMillis() / 1000).apply();
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
                dialog.setContentView(R.layout.dialog_rec_applynot);
                dialog.setCancelable(false);//用户不可用点back取消
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // The dialog takes 80% of the screen width; for example, 1080 px becomes 864 px
                // after the int cast truncates.
                layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度为屏幕宽度的80%
                dialog.getWindow().setAttributes(layoutParams);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView cancelBut = dialog.findViewById(R.id.tv_cancel);
                TextView deleteBut = dialog.findViewById(R.id.tv_delete);
                // The second argument picks the dialog variant: 1 here and 0 for the delete
                // button; the speaker dialog uses 2 and 1.
                cancelBut.setOnClickListener(new DialogClickListener(dialog,1));
                deleteBut.setOnClickListener(new DeleteClickListener(this,dialog,0));
                Analytics.getInstance().getTracker().logEvent("Dialog_ApplyNot_Show", "");
                dialog.show();
            }
        }else{
            // The key includes currentMonthKey, so this dialog appears on the first restart of
            // each new month.
            boolean isShow = getSharedPreferences("tiponce", Context.MODE_PRIVATE).getBoolean("showed" + currentMonthKey(), false);
            if (!isShow){
                // Marked as shown before the dialog is built, so a restart while it is open does
                // not show it again.
                getSharedPreferences("tiponce", Context.MODE_PRIVATE).edit().putBoolean("showed" + currentMonthKey(), true).apply();
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
                dialog.setContentView(R.layout.dialog_rec_speaker);
                dialog.setCancelable(false);//用户不可用点back取消
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度为屏幕宽度的80%
                dialog.getWindow().setAttributes(layoutParams);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView cancelBut = dialog.findViewById(R.id.tv_cancel);
                TextView deleteBut =dialog.findViewById(R.id.tv_delete);
                cancelBut.setOnClickListener(new DialogClickListener(dialog,2));
                deleteBut.setOnClickListener(new DeleteClickListener(this,dialog,1));
                Analytics.getInstance().getTracker().logEvent("Dialog_RecSpeaker_Show","" );
                dialog.show();
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception while resetting the ad flags is caught and ignored, so onResume always
        // completes.
        try {
            if (BrzApp.adManager != null) {
                // Clears the static ad-showing flag each time the main screen comes back to the
                // foreground.
                BrzApp.adManager.showing = false;//重置广告显示状态
            }
            if (InterstitialManager.getInstance() != null) {
                InterstitialManager.getInstance().loading = false;//重置广告加载检测
            }
            Analytics.getInstance().getTracker().logEvent("MAIN_RESET_AD_STATE", "");
        } catch (Exception e) {
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // BrzApp.windowFocused mirrors this window's focus state.
        BrzApp.windowFocused = hasFocus;
    }

    /**
     * Logs a fixed debug line, returns quietly on a null intent, and otherwise starts the intent
     * with the given context. The home intent in onBackPressed carries FLAG_ACTIVITY_NEW_TASK.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
