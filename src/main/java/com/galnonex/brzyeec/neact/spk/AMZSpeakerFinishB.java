/*
 * Shows the end screen of the speaker clean. onCreate logs a finish event, plays a Lottie
 * animation from assets and builds a pulse AnimatorSet on the manage-now view. The back view only
 * finishes. The manage-now view opens AppProcessManagerActivity and finishes this screen, so
 * pressing back does not return here. The pulse set is built once and then driven by the lifecycle
 * methods: held in onPause, resumed and started in onResume, and stripped of listeners and
 * cancelled in onDestroy.
 */
package com.galnonex.brzyeec.neact.spk;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.procopy.act.AppProcessManagerActivity;

import app.multiphoto.compress.AnimationEndListener;

/** Finish screen of the speaker clean: a done animation and a pulsing link to the process manager. */
public class AMZSpeakerFinishB extends AppCompatActivity {
    /**
     * Kept as a field because onPause, onResume and onDestroy all act on the one set built in
     * onCreate.
     */
    public AnimatorSet animatorSet;
    public LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_finish_b);
        analytics.Analytics.getInstance().getLogger().logEvent("ACT_AMZ_SpeakerClean_Finish", "");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.speaker_cleaner);
        findViewById(R.id.iv_black).setOnClickListener(v -> finish());
        View manageNow = findViewById(R.id.tv_manage_now);
        manageNow.setOnClickListener(v -> {
            startActivity(new Intent(this, AppProcessManagerActivity.class));
            finish();
        });
        animationView = findViewById(R.id.animationView);
        // Image assets referenced by done/data.json are looked up under the done/images assets
        // folder.
        animationView.setImageAssetsFolder("done/images");
        animationView.setAnimation("done/data.json");
        animationView.playAnimation();
        // One pulse: 1.0 -> 1.1 -> 1.0 on both axes; AnimationEndListener restarts it at its end.
        ObjectAnimator upX = ObjectAnimator.ofFloat(manageNow, "scaleX", 1.0f, 1.1f);
        ObjectAnimator upY = ObjectAnimator.ofFloat(manageNow, "scaleY", 1.0f, 1.1f);
        ObjectAnimator downX = ObjectAnimator.ofFloat(manageNow, "scaleX", 1.1f, 1.0f);
        ObjectAnimator downY = ObjectAnimator.ofFloat(manageNow, "scaleY", 1.1f, 1.0f);
        animatorSet = new AnimatorSet();
        animatorSet.play(upX).with(upY);
        // downX and downY each wait for their own up animator. setDuration gives every child 500
        // ms, so one pulse is 500 ms up then 500 ms down, about one second in all.
        animatorSet.play(downX).after(upX);
        animatorSet.play(downY).after(upY);
        animatorSet.setDuration(500L);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new AnimationEndListener(this, 2));
        animatorSet.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause is only called while the set runs; before its first start or after a cancel there
        // is nothing to hold.
        if (animatorSet.isRunning()) {
            animatorSet.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls run on every resume, including the first one right after onCreate has already
        // started the set.
        animatorSet.resume();
        animatorSet.start();
    }

    @Override
    public void onDestroy() {
        // Listeners are removed first, so the end callback that cancel sends never reaches
        // AnimationEndListener.
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        // The Lottie animation is stopped as well, so it stops drawing on a view that is going
        // away.
        animationView.cancelAnimation();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // BrzApp.windowFocused is one shared flag; it holds the value from whichever screen last
        // changed focus.
        BrzApp.windowFocused = hasFocus;
    }
}
