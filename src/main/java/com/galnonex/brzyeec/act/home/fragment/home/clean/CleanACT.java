/*
 * Runs the junk-clean screen. onCreate sets up edge-to-edge bars and starts the scan animation. It
 * then reads the last junk-clean time from the "cTimes" preferences to choose one of two paths. On
 * the scan path it binds the list and starts a CleanTask with code 0 on a background thread;
 * otherwise it goes straight to startCleanAnimation and loadAdWithTimeout. The isCleaning flag,
 * set by startCleanAnimation, makes onBackPressed demand three quick presses, and onDestroy stops
 * both Lottie views.
 */
package com.galnonex.brzyeec.act.home.fragment.home.clean;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.home.fragment.home.scroll.CustomNestedScrollView;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.act.view.EdgeToEdge;

import app.clean.CleanClickListener;
import app.clean.CleanTask;

import ads.InterstitialManager;

import analytics.Analytics;

import callbacks.CleanInterstitialCallback;

public class CleanACT extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;
    public RecyclerView cleanList;
    /**
     * Starts true; nothing in this class changes it.
     */
    public boolean junkSelected = true;
    public boolean isCleaning;
    public TextView junkText;
    public TextView cleanText;
    public String junkSizeText = "0 KB";
    public LottieAnimationView junkAnimation;
    public RadioButton cleanRadio;
    public CustomNestedScrollView mainScroll;
    /**
     * Recomputed in onCreate from the stored junk-clean time; false sends onCreate down the
     * clean-and-ad path instead of the scan path.
     */
    public boolean shouldClean = true;
    public LottieAnimationView circleAnimation;
    /**
     * Time in milliseconds of the last back press counted during cleaning; with backPressCount it
     * tracks a run of presses, each under 2 seconds after the one before.
     */
    public long lastBackPressTime = 0L;
    public int backPressCount = 0;

    /**
     * Posts a CleanTask with code 1 to run 15 seconds later, then asks InterstitialManager for an
     * interstitial; the callback is handed that same handler and task.
     */
    public final void loadAdWithTimeout() {
        Handler handler = new Handler();
        CleanTask timeoutRunnable = new CleanTask(this, 1);
        handler.postDelayed(timeoutRunnable, 15000L);
        InterstitialManager.getInstance().loadInterstitial(this, false, new CleanInterstitialCallback(this, handler, timeoutRunnable));
    }

    /**
     * Sets isCleaning first, so back presses are intercepted from the moment cleaning starts, and
     * posts a CleanTask with code 2 for 10 seconds later; a repeat count of 2 plays the animation
     * three times in all.
     */
    public final void startCleanAnimation() {
        this.isCleaning = true;
        new Handler().postDelayed(new CleanTask(this, 2), 10000L);
        this.junkAnimation.setImageAssetsFolder("junk_clean/images");
        this.junkAnimation.setAnimation("junk_clean/data.json");
        this.junkAnimation.setRepeatCount(2);
        this.junkAnimation.playAnimation();
        this.junkAnimation.setVisibility(View.VISIBLE);
    }

    // While cleaning, the screen is only left after three quick back presses.
    @Override
    public final void onBackPressed() {
        if (this.isCleaning) {
            long currentTime = System.currentTimeMillis();
            // The gap is measured from the previous press, not the first one. Presses at 0, 1.5
            // and 3 seconds give counts 1, 2 and 3 and leave the screen. A gap of 2 seconds or
            // more drops the count back to 1. A press while lastBackPressTime is still 0 always
            // lands in the else branch.
            if (currentTime - this.lastBackPressTime < 2000L) {
                this.backPressCount++;
                if (this.backPressCount >= 3) {
                    this.isCleaning = false;
                    super.onBackPressed();
                    return;
                }
            } else {
                this.backPressCount = 1;
            }
            // Updated only on presses that did not leave, so each toast press opens the next
            // 2-second window.
            this.lastBackPressTime = currentTime;
            Toast.makeText(this, getString(R.string.toast_please_wait), Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radon_clean);
        // Edge-to-edge setup runs only on API 32 (S_V2) and later; older versions skip this whole
        // block.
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
            // Pads the content root by the platform status and navigation bar heights, looked up
            // by resource name, so views are not drawn under the transparent bars; a name that is
            // not found gives 0 padding on that side.
            View root = findViewById(android.R.id.content);
            int statusId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusHeight = statusId > 0 ? getResources().getDimensionPixelSize(statusId) : 0;
            int navId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            root.setPadding(0, statusHeight, 0, navId > 0 ? getResources().getDimensionPixelSize(navId) : 0);
        }
        BrzApp.adManager.preload();
        Analytics.getInstance().getLogger().logEvent("ACT_Clean", "");
        this.circleAnimation = findViewById(R.id.iv_circle);
        this.circleAnimation.setImageAssetsFolder("junk_scan/images");
        this.circleAnimation.setAnimation("junk_scan/data.json");
        this.circleAnimation.playAnimation();
        findViewById(R.id.iv_black).setOnClickListener(new CleanClickListener(this, 0));
        // A new scan runs only if the last junk clean was more than two hours ago.
        long currentTime = System.currentTimeMillis() / 1000L;
        // The stored "junk" value is compared in epoch seconds, where 7200 s is two hours; a
        // missing key reads as 0, so a first run takes the scan path.
        if (currentTime - getSharedPreferences("cTimes", MODE_PRIVATE).getLong("junk", 0L) > 7200L) {
            this.shouldClean = true;
        } else {
            this.shouldClean = false;
        }
        this.junkText = findViewById(R.id.tv_junk);
        this.cleanRadio = findViewById(R.id.radon_clean_xhuankuang);
        this.cleanList = findViewById(R.id.clean_rv);
        this.mainScroll = findViewById(R.id.ns_main);
        this.mainScroll.stickyView = findViewById(R.id.ll_cache);
        this.cleanText = findViewById(R.id.radon_clean_text_clean1);
        this.junkAnimation = findViewById(R.id.lottie_junk);
        // This path returns before the radio listener, layout manager and code-0 task are set up,
        // so those stay unset while the clean animation and ad load run.
        if (!this.shouldClean) {
            this.cleanText.setVisibility(View.GONE);
            startCleanAnimation();
            loadAdWithTimeout();
            return;
        }
        this.cleanRadio.setChecked(true);
        this.cleanRadio.setOnClickListener(new CleanClickListener(this, 1));
        this.cleanList.setLayoutManager(new LinearLayoutManager(this));
        // The code-0 task runs off the main thread and is started only after every view field has
        // been bound.
        new Thread(new CleanTask(this, 0)).start();
        this.cleanText.setOnClickListener(new CleanClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null checks guard views that were never bound; cancelling and clearing the drawable
        // stops playback and detaches the animation from the view.
        if (junkAnimation != null) {
            junkAnimation.cancelAnimation();
            junkAnimation.setImageDrawable(null);
        }

        if (circleAnimation != null) {
            circleAnimation.cancelAnimation();
            circleAnimation.setImageDrawable(null);
        }
    }
}
