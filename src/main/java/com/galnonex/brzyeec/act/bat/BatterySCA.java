/*
 * Shows battery details alongside a Lottie animation: onCreate looks up the views, registers
 * batteryReceiver for ACTION_BATTERY_CHANGED, starts the animation with a ModeAnimatorListener
 * attached, asks for an interstitial and posts a TaskRunner to run ten seconds later. The back key
 * is refused with a toast while the animation layout is visible. The receiver is unregistered in
 * onDestroy, pairing with its single registration in onCreate.
 */
package com.galnonex.brzyeec.act.bat;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.ScreenCallbacks;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.events.ActionReceiver;
import app.task.ActivityClickListener;
import app.task.BatteryUpdateHandler;
import app.task.ModeAnimatorListener;
import receivers.ReceiverRegistrar;
import app.task.TaskRunner;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.view.ProgressRectangleView;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import ads.InterstitialManager;

import analytics.Analytics;

public class BatterySCA extends Activity {

    public ProgressRectangleView progressView;
    public TextView healthText;
    public TextView temperatureText;
    public TextView currentText;
    public TextView totalText;
    public TextView voltageText;
    public TextView chargeText;
    public TextView percentText;

    public String healthStatus;
    public String total;
    public String chargingStatus;
    public String tempStatus;
    public String technologyStatus;
    public int chargeLevel;
    public String voltageStatus;
    public String levelStatus;

    // 电池动画布局
    public RelativeLayout animationLayout;
    public LottieAnimationView lottieAnimationView;

    @Override
    public final void onBackPressed() {
        // animationLayout is assigned in onCreate, so this relies on onCreate having run; while
        // the layout is visible the activity stays open.
        if (animationLayout.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, getString(R.string.toast_optimizing_wait), Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery);

        Analytics.getInstance().getLogger().logEvent("ACT_Battery", "");

        findViewById(R.id.tv_gotit).setOnClickListener(new ActivityClickListener(this,0));

        progressView = findViewById(R.id.cpb_battery);

        TextView title = findViewById(R.id.tv_title);
        title.setText(getString(R.string.battery));

        ImageView imgBack = findViewById(R.id.iv_black);
        imgBack.setOnClickListener(new ActivityClickListener(this,1));

        ConstraintLayout alertLayout = findViewById(R.id.cl_batter_alert);

        TextView optimizeButton = findViewById(R.id.tv_optimize);

        // Battery-changed is a sticky broadcast, so a receiver registered for it is handed the
        // current battery state right away, not only on the next change.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // From API 33 registration goes through ReceiverRegistrar; older versions call
        // registerReceiver directly. Both branches register the same batteryReceiver object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.register(this, batteryReceiver, filter);
        } else {
            registerReceiver(batteryReceiver, filter);
        }

        percentText = findViewById(R.id.percent);

        animationLayout = findViewById(R.id.lottie_animation_layout);
        healthText = findViewById(R.id.battery_health);
        temperatureText = findViewById(R.id.battery_temperature);
        currentText = findViewById(R.id.battery_current);
        totalText = findViewById(R.id.battery_total);
        voltageText = findViewById(R.id.battery_voltage);
        chargeText = findViewById(R.id.battery_charge);

        lottieAnimationView = findViewById(R.id.lottie_animation);
        lottieAnimationView.setImageAssetsFolder("battery_info/images");
        lottieAnimationView.setAnimation("battery_info/data.json");
        // Lottie counts repeats after the first play, so 5*2 gives 10 repeats, 11 plays in all.
        lottieAnimationView.setRepeatCount(5*2);
        lottieAnimationView.playAnimation();

        lottieAnimationView.addAnimatorListener(new ModeAnimatorListener(this,0));

        // The loader is given this activity, false, and a ScreenCallbacks bound to this activity
        // with index 6.
        InterstitialManager.getInstance().loadInterstitial(this, false, new ScreenCallbacks(this, 6));

        // Handler() binds to the looper of the calling thread, here the main thread; 2*5*1000 is a
        // delay of 10000 ms, so the TaskRunner runs ten seconds after onCreate.
        new Handler().postDelayed(new TaskRunner(this,0),2*5*1000);
    }
    /**
     * Field initializers run during construction, before onCreate, so batteryReceiver is already
     * non-null when it is registered there; both objects are built with this activity and their
     * own index.
     */
    public final BatteryUpdateHandler updateHandler = new BatteryUpdateHandler(this,0);
    public final ActionReceiver batteryReceiver = new ActionReceiver(this,1);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the same instance that onCreate registered on either API path.
        unregisterReceiver(batteryReceiver);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BrzApp.windowFocused = hasFocus;
    }
}
