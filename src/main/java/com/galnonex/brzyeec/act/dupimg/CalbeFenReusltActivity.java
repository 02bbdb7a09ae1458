/*
 * Shows the summary text built by openResult, runs a repeating hand animation and wires four tap
 * targets. The two scale animations each get a ResultAnimationListener that holds the other
 * animation, and the hand starts with the first one. The back, compress, speaker and browser views
 * share ResultClickListener, each with its own mode from 0 to 3.
 */
package com.galnonex.brzyeec.act.dupimg;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;

import app.calbefen.ui.ResultAnimationListener;
import app.calbefen.ui.ResultClickListener;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.view.EdgeToEdge;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;

/**
 * Result screen showing the deletion summary passed as "dup_res" by CalbeFenActivity.openResult.
 */
public class CalbeFenReusltActivity extends AppCompatActivity{

    public ImageView backButton,handView;
    public TextView detailText,compressText;
    public LinearLayout speakerLayout,browserLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dup_clean_res);
        // From API 32 the content is drawn behind transparent bars and padded by the platform's
        // status and navigation bar heights, each 0 when that dimension is missing.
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
        detailText = findViewById(R.id.tv_detail);
        compressText = findViewById(R.id.tv_compress);
        speakerLayout = findViewById(R.id.ll_speaker);
        browserLayout = findViewById(R.id.ll_browser);

        handView = findViewById(R.id.iv_hand);
        // bringToFront moves the hand to the top of its parent's drawing order so it draws over
        // its siblings.
        handView.bringToFront();

        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.finger_scale_first);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.finger_scale_second);

        // Each listener receives the opposite animation and its own mode, 0 for the first and 1
        // for the second.
        animation1.setAnimationListener(new ResultAnimationListener(this, animation2,0));
        animation2.setAnimationListener(new ResultAnimationListener(this, animation1,1));
        handView.startAnimation(animation1);
        Analytics.getInstance().getTracker().logEvent("ACT_DupResult", "");

        Intent intent = getIntent();
        String dupRes = intent.getStringExtra("dup_res");
        // Without the dup_res extra, the layout's own text stays in place.
        if (dupRes != null) {
            detailText.setText(dupRes);
        }

        // Modes by target: back 0, compress 1, speaker 2, browser 3.
        backButton.setOnClickListener(new ResultClickListener(this,0));
        compressText.setOnClickListener(new ResultClickListener(this,1));
        speakerLayout.setOnClickListener(new ResultClickListener(this,2));
        browserLayout.setOnClickListener(new ResultClickListener(this,3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any animation still running on the hand once the screen is destroyed.
        if (handView != null) {
            handView.clearAnimation();
        }
    }
}
