/*
 * Shows one of two pulsing hand hints, picked at random, beside two compress text views. onCreate
 * sets showFirstHand, hides the other hand and pairs two scale animations through
 * AnimationEndListener instances. Those listeners use modes 0 and 1 for the first hand and 2 and 3
 * for the second. Taps on back and on the two compress labels go to ActivityClickListener with
 * modes 0, 1 and 2.
 */
package com.galnonex.brzyeec.act.dupimg;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.calbefen.ui.ActivityClickListener;
import app.calbefen.ui.AnimationEndListener;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.view.EdgeToEdge;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;

import java.util.Random;
import ads.EventLog;

public class CompressTypeActivity extends AppCompatActivity{

    public ImageView handView;
    public ImageView handView2;
    public TextView compressText;
    public TextView compressText2;
    public ImageView backButton;
    /**
     * Set once in onCreate; it decides which hand is visible and which one is animated.
     */
    public boolean showFirstHand;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dup_type);

        // nextBoolean gives each hand an even chance, drawn anew every time onCreate runs.
        showFirstHand = new Random().nextBoolean();

        // From API 32 the screen draws behind transparent bars and pads its content by the
        // platform bar heights, each 0 when that dimension is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            getTheme().applyStyle(R.style.AppTheme_EdgeToEdge, true);
            EdgeToEdge.drawBehindSystemBars(getWindow());

            final WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                SystemBarsBehavior.showTransientBarsBySwipe(controller);
                getWindow().setStatusBarColor(this.getColor(android.R.color.transparent));
                getWindow().setNavigationBarColor(this.getColor(android.R.color.transparent));
                LightSystemBars.statusBars(controller);
                LightSystemBars.navigationBars(controller);
            }
            // Keep the content clear of the system bars when drawing edge to edge
            int statusBarHeight = 0;
            final View mainContent = findViewById(android.R.id.content);
            final int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
            }
            int navHeight = 0;
            final int navId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (navId > 0) {
                navHeight = getResources().getDimensionPixelSize(navId);
            }
            mainContent.setPadding(0, statusBarHeight, 0, navHeight);
        }

        backButton = findViewById(R.id.iv_back);
        compressText = findViewById(R.id.tv_compress);
        compressText2 = findViewById(R.id.tv_compress2);

        handView = findViewById(R.id.iv_hand);
        handView2 = findViewById(R.id.iv_hand2);
        // Both hands move to the top of the drawing order before one of them is set to GONE.
        handView.bringToFront();
        handView2.bringToFront();

        if (showFirstHand) {
            handView.setVisibility(View.VISIBLE);
            handView2.setVisibility(View.GONE);
        } else {
            handView.setVisibility(View.GONE);
            handView2.setVisibility(View.VISIBLE);
        }

        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.finger_scale_first);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.finger_scale_second);

        // Only the visible hand is animated, and the listener modes differ between the two
        // arrangements: 0 and 1 when the first hand shows, 2 and 3 when the second does.
        if (showFirstHand) {
            animation1.setAnimationListener(new AnimationEndListener(this, animation2, 0));
            animation2.setAnimationListener(new AnimationEndListener(this, animation1, 1));
            handView.startAnimation(animation1);
        } else {
            animation1.setAnimationListener(new AnimationEndListener(this, animation2, 2));
            animation2.setAnimationListener(new AnimationEndListener(this, animation1, 3));
            handView2.startAnimation(animation1);
        }

        // Logged through EventLog rather than the Analytics tracker used by the other two screens.
        EventLog.log("ACT_DupType", "");

        // Modes by target: back 0, first compress label 1, second compress label 2.
        backButton.setOnClickListener(new ActivityClickListener(this, 0));
        compressText.setOnClickListener(new ActivityClickListener(this, 1));
        compressText2.setOnClickListener(new ActivityClickListener(this, 2));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any animation still running on handView once the screen is destroyed.
        if (handView != null) {
            handView.clearAnimation();
        }
    }
}
