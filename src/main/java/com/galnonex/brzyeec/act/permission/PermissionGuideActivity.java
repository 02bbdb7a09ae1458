/*
 * Full-screen guide screen that logs an analytics event and attaches a click listener to topView.
 * It plays a Lottie animation from the permission_guide assets and, 1200 ms later, runs a task
 * bound to this activity. onDestroy cancels the animation and releases its drawable, and focus
 * changes are copied into BrzApp.windowFocused.
 */
package com.galnonex.brzyeec.act.permission;

import app.task.TaskRunner;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import analytics.Analytics;

import app.events.ViewClickListener;

public class PermissionGuideActivity extends Activity {
    public View topView;
    public LottieAnimationView guideAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_permission_touming_guide);

        Analytics.getInstance().getTracker().logEvent("ACT_Pem_Guide", "");

        topView = findViewById(R.id.topView);
        topView.setOnClickListener(new ViewClickListener(this, 2));
        // 启动权限引导动画
        guideAnimation = findViewById(R.id.lv_guide);
        // The image folder is set before the JSON loads so that images the animation references
        // are looked up there.
        guideAnimation.setImageAssetsFolder("permission_guide/images");
        guideAnimation.setAnimation("permission_guide/data.json");
        guideAnimation.playAnimation();


        // new Handler() takes the looper of the thread running onCreate, the main thread, so the
        // task runs there after the delay.
        new Handler().postDelayed(new TaskRunner(this, 10), 1200);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clearing the drawable after cancelling lets go of the animation's images.
        if (guideAnimation != null) {
            guideAnimation.cancelAnimation();
            guideAnimation.setImageDrawable(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BrzApp.windowFocused = hasFocus;
    }
}
