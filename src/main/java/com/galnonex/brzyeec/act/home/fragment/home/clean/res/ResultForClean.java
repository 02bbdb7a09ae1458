/*
 * Shows the result after a clean. onCreate sets up edge-to-edge bars and displays the "allSize"
 * text passed in the intent. It also wires the two buttons to ResultClickListener, starts a scale
 * pulse on the similar-photo button, may open a ConfirmDialog, and loads two drawables with Glide.
 * onPause and onResume pause and restart that pulse. The back key does nothing, and
 * radon_wancheng_fanhui opens BreezyMainC and finishes this screen.
 */
package com.galnonex.brzyeec.act.home.fragment.home.clean.res;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.BreezyMainC;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.request.RequestOptions;
import com.galnonex.brzyeec.act.view.EdgeToEdge;
import com.safedk.android.utils.Logger;

import dialog.ConfirmDialog;

import result.ResultClickListener;

import app.multiphoto.compress.AnimationEndListener;

import analytics.Analytics;

import policy.DialogPolicy;

public class ResultForClean extends AppCompatActivity {

    public TextView tipsText;
    public TextView similarButton;
    public ImageView closeButton;
    /**
     * Built in onCreate; paused in onPause, then resumed and started again in onResume.
     */
    public AnimatorSet pulseAnimator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radon_clean_complete);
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
            View root = findViewById(android.R.id.content);
            int statusId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusHeight = statusId > 0 ? getResources().getDimensionPixelSize(statusId) : 0;
            int navId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            root.setPadding(0, statusHeight, 0, navId > 0 ? getResources().getDimensionPixelSize(navId) : 0);
        }
        Analytics.getInstance().getLogger().logEvent("ACT_Clean_Res", "");
        this.tipsText = findViewById(R.id.tv_clean_tips);
        TextView sizeText = findViewById(R.id.tv_size);
        // The "allSize" extra is required: the contains check below dereferences it, so a missing
        // extra throws.
        String sizeString = getIntent().getStringExtra("allSize");
        sizeText.setText(sizeString);
        // When the size text mentions "files", the tip is made invisible but keeps its space in
        // the layout.
        if (getIntent().getStringExtra("allSize").contains("files")) {
            this.tipsText.setVisibility(View.INVISIBLE);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.clean_result));
        this.closeButton = findViewById(R.id.iv_black);
        this.similarButton = findViewById(R.id.tv_similar_clean);
        this.closeButton.setOnClickListener(new ResultClickListener(this, 0));
        this.similarButton.setOnClickListener(new ResultClickListener(this, 1));
        // Each step lasts 500 ms. Both axes grow from 1.0 to 1.1 together, then each shrinks back
        // after its own grow ends, so one pulse takes 1000 ms.
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(this.similarButton, "scaleX", 1.0f, 1.1f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(this.similarButton, "scaleY", 1.0f, 1.1f);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(this.similarButton, "scaleX", 1.1f, 1.0f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(this.similarButton, "scaleY", 1.1f, 1.0f);
        this.pulseAnimator = new AnimatorSet();
        this.pulseAnimator.play(scaleUpX).with(scaleUpY);
        this.pulseAnimator.play(scaleDownX).after(scaleUpX);
        this.pulseAnimator.play(scaleDownY).after(scaleUpY);
        scaleUpX.setDuration(500L);
        scaleUpY.setDuration(500L);
        scaleDownX.setDuration(500L);
        scaleDownY.setDuration(500L);
        this.pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.pulseAnimator.addListener(new AnimationEndListener(this, 1));
        this.pulseAnimator.resume();
        this.pulseAnimator.start();
        DialogPolicy.getInstance();
        // The event is logged only when the dialog is shown; the listener is assigned before
        // show() so it is in place when the dialog appears.
        if (!DialogPolicy.isFullDialogDisabled(this)) {
            Analytics.getInstance().getLogger().logEvent("FullDialog_Show", "");
            ConfirmDialog dialog = new ConfirmDialog(this, 1);
            dialog.listener = new android.support.v4.media.session.ScreenCallbacks(this, 11);
            dialog.show();
        }
        // Images are scaled to 500 by 500 px and cached on disk and in memory; the WEBP format and
        // quality 90 apply when Glide encodes bitmaps for its disk cache.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(500, 500)
                .set(BitmapEncoder.COMPRESSION_FORMAT, Bitmap.CompressFormat.WEBP)
                .set(BitmapEncoder.COMPRESSION_QUALITY, 90);
        // Any exception from the view lookups or loads is caught and ignored, leaving those image
        // views as the layout defines them.
        try {
            ImageView completeIcon = findViewById(R.id.tv_complete);
            Glide.with(this).load(R.drawable.clean_robot).apply(options).into(completeIcon);

            ImageView photoIcon = findViewById(R.id.iv_deepclean);
            Glide.with(this).load(R.drawable.similar_photo).apply(options).into(photoIcon);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a running set is paused, so an ended or never-started set is left alone.
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // start() follows the resume calls, so the pulse runs again even when the set had already
        // ended while the screen was away.
        if (pulseAnimator != null) {
            pulseAnimator.resume();
            pulseAnimator.resume();
            pulseAnimator.start();
        }
    }

    /**
     * Takes a View, matching the signature a layout onClick attribute needs; finishing after the
     * start removes this screen from the back stack.
     */
    public void radon_wancheng_fanhui(View v) {
        ResultForClean.startActivityWithLog(this, new Intent(this, BreezyMainC.class));
        finish();
    }

    /**
     * Empty body: the back key does nothing on this screen.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Writes a fixed debug log line, then starts the intent through the given context; a null
     * intent is logged but not started.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
