/*
 * Shows a battery screen. It inflates the layout, draws behind the system bars on Android 12L and
 * up, binds the title, percentage, ring and detail views, and plays a Lottie animation from the
 * battery_info assets. Live battery data arrives through batteryReceiver, which onCreate registers
 * for ACTION_BATTERY_CHANGED and onDestroy unregisters. The views and text fields are public, so
 * the helper objects given this activity can reach them. An interstitial is requested at start,
 * and a task is posted to run 10 seconds later. While the animation layout is visible, back is
 * refused with a toast.
 */
package com.galnonex.brzyeec.neact.batt;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.neact.cview.BatteryCircleView;
import com.galnonex.brzyeec.act.view.EdgeToEdge;

import ads.InterstitialManager;

import analytics.Analytics;

import app.events.ActionReceiver;

import listeners.BatteryClickListener;

import receivers.ReceiverRegistrar;

import app.task.BatteryUpdateHandler;
import app.task.ModeAnimatorListener;
import app.task.TaskRunner;

public class AMZBattB extends AppCompatActivity {
    /**
     * lottieLayout's visibility decides whether onBackPressed lets the user leave.
     */
    public LottieAnimationView lottieView;
    public RelativeLayout lottieLayout;

    public ImageView backButton;
    public TextView titleView;
    public TextView percentageView;
    public TextView remainingTimeView;
    public BatteryCircleView circleView;

    public TextView healthView;
    public TextView levelView;
    public TextView statusView;
    public TextView typeView;
    public TextView temperatureView;
    public TextView voltageView;
    public TextView capacityView;
    public TextView gotItView;

    /**
     * These fields are public so the helper objects built with this activity can read and write
     * them alongside the views.
     */
    public String levelText;
    public String healthText;
    public String temperatureText;
    public String voltageText;
    public String typeText;
    public String statusText;
    public String remainingTimeText;
    public int chargeLevel;

    /**
     * Both helpers take this activity and a number. batteryReceiver is the receiver registered for
     * battery broadcasts in onCreate, and it must be the same instance that onDestroy unregisters.
     */
    public final BatteryUpdateHandler updateHandler = new BatteryUpdateHandler(this, 1);
    public final ActionReceiver batteryReceiver = new ActionReceiver(this, 3);

    @Override
    public final void onBackPressed() {
        // Visibility is read on each press, so once lottieLayout is hidden the normal back
        // behaviour returns without any change here.
        if (this.lottieLayout.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, this.getString(R.string.toast_optimizing_wait), Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_battery_b);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            // Draw edge to edge and pad the content for the system bars
            getTheme().applyStyle(R.style.AppTheme_EdgeToEdge, true);
            EdgeToEdge.drawBehindSystemBars(getWindow());
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                SystemBarsBehavior.showTransientBarsBySwipe(insetsController);
                getWindow().setStatusBarColor(getColor(android.R.color.transparent));
                getWindow().setNavigationBarColor(getColor(android.R.color.transparent));
                LightSystemBars.statusBars(insetsController);
                LightSystemBars.navigationBars(insetsController);
            }
            View contentView = findViewById(android.R.id.content);
            // getIdentifier returns 0 when the platform has no such dimension. The padding then
            // falls back to 0 px instead of calling getDimensionPixelSize with an invalid id.
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
            int navigationBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            contentView.setPadding(0, statusBarHeight, 0, navigationBarId > 0 ? getResources().getDimensionPixelSize(navigationBarId) : 0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            getTheme().applyStyle(R.style.AppTheme_EdgeToEdge, true);
            EdgeToEdge.drawBehindSystemBars(getWindow());
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                SystemBarsBehavior.showTransientBarsBySwipe(insetsController);
                getWindow().setStatusBarColor(getColor(android.R.color.transparent));
                getWindow().setNavigationBarColor(getColor(android.R.color.transparent));
                LightSystemBars.statusBars(insetsController);
                LightSystemBars.navigationBars(insetsController);
            }
            View contentView = findViewById(android.R.id.content);
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
            int navigationBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            contentView.setPadding(0, statusBarHeight, 0, navigationBarId > 0 ? getResources().getDimensionPixelSize(navigationBarId) : 0);
        }
        Analytics.getInstance().getLogger().logEvent("ACT_Battery", "");

        // These lookups must come before the listener and animation setup below, which dereference
        // these fields.
        this.lottieLayout = findViewById(R.id.lottie_animation_layout);
        this.lottieView = findViewById(R.id.lottie_animation);
        this.backButton = findViewById(R.id.iv_back);
        this.titleView = findViewById(R.id.tv_title);
        this.percentageView = findViewById(R.id.tv_battery_percentage);
        TextView stateOfChargeView = findViewById(R.id.tv_state_of_charge);
        this.remainingTimeView = findViewById(R.id.tv_remaining_time);
        TextView remainingTimeLabelView = findViewById(R.id.tv_remaining_time_label);
        this.circleView = findViewById(R.id.battery_circle_view);

        this.healthView = findViewById(R.id.tv_battery_health);
        this.levelView = findViewById(R.id.tv_battery_level);
        this.statusView = findViewById(R.id.tv_battery_status);
        this.typeView = findViewById(R.id.tv_battery_type);
        this.temperatureView = findViewById(R.id.tv_battery_temperature);
        this.voltageView = findViewById(R.id.tv_battery_voltage);
        this.capacityView = findViewById(R.id.tv_battery_capacity);
        this.gotItView = findViewById(R.id.tv_got_it);

        this.titleView.setText(R.string.battery);
        // One listener class serves both buttons. It is built with 0 for the back arrow and 1 for
        // the got-it text.
        this.backButton.setOnClickListener(new BatteryClickListener(this, 0));
        this.gotItView.setOnClickListener(new BatteryClickListener(this, 1));
        IntentFilter intentFilter = new IntentFilter();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registering, as well as each later change.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // On Android 13 and up, registration goes through ReceiverRegistrar; older versions call
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.register(this, this.batteryReceiver, intentFilter);
        } else {
            this.registerReceiver(this.batteryReceiver, intentFilter);
        }

        this.lottieView.setImageAssetsFolder("battery_info/images");
        this.lottieView.setAnimation("battery_info/data.json");
        // A repeat count of 10 plays the animation 11 times in all before it ends.
        this.lottieView.setRepeatCount(10);
        this.lottieView.playAnimation();
        this.lottieView.addAnimatorListener(new ModeAnimatorListener(this, 3));
        InterstitialManager.getInstance().loadInterstitial(this, false, new android.support.v4.media.session.ScreenCallbacks(this, 18));
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // during onCreate. The task therefore runs on the UI thread after 10000 ms, that is 10
        // seconds.
        new Handler().postDelayed(new TaskRunner(this, 16), 10000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so the receiver does not outlive this
        // activity.
        this.unregisterReceiver(this.batteryReceiver);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // BrzApp.windowFocused is a static flag. AMZSpeakerEndB writes it too, so it holds the
        // last focus change reported by any activity that sets it.
        BrzApp.windowFocused = hasFocus;
    }
}
