/*
 * Completion screen of the speaker clean, with the same API 32+ edge-to-edge setup as the begin
 * and end screens. It logs an analytics event, sets the title, and attaches FinishClickListener to
 * four views with codes 0 to 3. It then plays the done Lottie animation with an AnimUpdateListener
 * attached. onDestroy cancels the animation and clears its drawable, and focus changes are copied
 * into BrzApp.windowFocused.
 */
package com.galnonex.brzyeec.act.speaker;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.act.view.EdgeToEdge;

import listeners.FinishClickListener;

import analytics.Analytics;

import app.events.AnimUpdateListener;

public class SpeakerCleanFinishActivity extends AppCompatActivity {

    public LottieAnimationView animationView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_clean_over);

        // Below API 32 none of this runs, so the window keeps its themed bars and the content root
        // is not padded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            getTheme().applyStyle(R.style.AppTheme_EdgeToEdge, true);

            EdgeToEdge.drawBehindSystemBars(getWindow());

            WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                SystemBarsBehavior.showTransientBarsBySwipe(windowInsetsController);
                getWindow().setStatusBarColor(getColor(android.R.color.transparent));
                getWindow().setNavigationBarColor(getColor(android.R.color.transparent));
                LightSystemBars.statusBars(windowInsetsController);
                LightSystemBars.navigationBars(windowInsetsController);
            }

            View rootView = findViewById(android.R.id.content);
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // A missing dimen gives an id of 0 and a height of 0, so that edge is left unpadded.
            int statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
            int navigationBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = navigationBarId > 0 ? getResources().getDimensionPixelSize(navigationBarId) : 0;
            rootView.setPadding(0, statusBarHeight, 0, navigationBarHeight);
        }


        Analytics.getInstance().getTracker().logEvent("ACT_SpeakerClean_Finish", "");

        TextView titleTextView = findViewById(R.id.tv_title);
        titleTextView.setText(getString(R.string.speaker_cleaner));

        // The four listeners are separate instances of one class; only the integer passed with
        // this activity differs between them.
        findViewById(R.id.iv_black).setOnClickListener(new FinishClickListener(this, 0));
        findViewById(R.id.tv_manage_now).setOnClickListener(new FinishClickListener(this, 1));
        findViewById(R.id.ll_process_manage).setOnClickListener(new FinishClickListener(this, 2));
        findViewById(R.id.ll_image).setOnClickListener(new FinishClickListener(this, 3));

        animationView = findViewById(R.id.animationView);
        animationView.setImageAssetsFolder("done/images");
        animationView.setAnimation("done/data.json");
        // The listener is attached ahead of playAnimation(), so any update that call triggers
        // reaches it.
        animationView.addAnimatorUpdateListener(new AnimUpdateListener(this, 1));
        animationView.playAnimation();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (animationView != null) {
            // Cancelling stops the animator, so the update listener added in onCreate receives no
            // further frames before the images are dropped.
            animationView.cancelAnimation();
            animationView.setImageDrawable(null);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The begin, end and finish screens all write this same flag, so it reflects whichever of
        // their windows last gained or lost focus.
        BrzApp.windowFocused = hasFocus;
    }

}
