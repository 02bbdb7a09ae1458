/*
 * Lets the user choose how to clean the speaker, by sound or by vibration, and for how long (5, 10
 * or 20 seconds), then opens AMZSpeakerEndB with those choices. The choices live in cleanType and
 * cleanDurationIndex. onClick changes one of them and calls updateTypeButtons or
 * updateDurationButtons, which repaint the option buttons from that state alone. The clean button
 * plays a scale-in animation at start. When tapped, it converts the duration index to milliseconds
 * and sends both values as the extras clean_type and clean_duration. onDestroy cancels the
 * animations.
 */
package com.galnonex.brzyeec.neact.spk;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.view.EdgeToEdge;

import drawables.CleanButtonCallback;

/**
 * One click listener serves all seven views, dispatching on view id.
 */
public class AMZSpeakerB extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView soundOptionView;
    public TextView vibrationOptionView;
    public TextView fiveSecondView;
    public TextView tenSecondView;
    public TextView twentySecondView;
    public TextView cleanButton;
    
    public int cleanType = 1; // 0=音效, 1=震动, 2=音效+震动
    public int cleanDurationIndex = 1; // 0=5秒, 1=10秒, 2=20秒
    
    /**
     * Both animations are loaded from scale animation resources in onCreate, then cancelled and
     * cleared in onDestroy.
     */
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_b);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            // 边到边显示，并为系统栏留出内边距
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
        // This event is logged once per creation, before any view is bound.
        analytics.Analytics.getInstance().getLogger().logEvent("ACT_AMZ_SpeakerClean_Begin", "");
        /* 查找控件 */
        backButton = findViewById(R.id.iv_back);
        soundOptionView = findViewById(R.id.tv_only_sound);
        vibrationOptionView = findViewById(R.id.tv_only_vibration);
        fiveSecondView = findViewById(R.id.tv_5s);
        tenSecondView = findViewById(R.id.tv_10s);
        twentySecondView = findViewById(R.id.tv_20s);
        cleanButton = findViewById(R.id.tv_clean);

        // 初始化按钮状态
        updateTypeButtons();
        // Both updaters dereference the option views, so they must run after the lookups above. On
        // first show they paint the field defaults: vibration and 10 seconds.
        updateDurationButtons();
        // 使用两个独立的动画对象
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_in_animation);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_out_animation);
        
        // 为 cleanButton 的背景设置回调并启动动画
        final Drawable background = cleanButton.getBackground();
        // A View installs itself as its background drawable's callback. Replacing that callback
        // sends the drawable's invalidate and scheduling requests to the CleanButtonCallback built
        // with this activity.
        background.setCallback(new CleanButtonCallback(this));
        cleanButton.startAnimation(fadeInAnimation);
        // 设置点击事件监听
        backButton.setOnClickListener(this);
        soundOptionView.setOnClickListener(this);
        vibrationOptionView.setOnClickListener(this);
        fiveSecondView.setOnClickListener(this);
        tenSecondView.setOnClickListener(this);
        twentySecondView.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
    }
    
    /**
     * 更新清洁类型按钮状态
     */
    public final void updateTypeButtons() {
        // Only 0 picks sound; any other value, including 2, takes the vibration branch. Each
        // branch sets both buttons, so exactly one appears selected.
        if (cleanType == 0) { // 音效
            soundOptionView.setBackgroundResource(R.drawable.bg_button_speaker_selected);
            soundOptionView.setTextColor(getResources().getColor(R.color.white));
            vibrationOptionView.setBackgroundResource(R.drawable.bg_button_speaker_unselected);
            vibrationOptionView.setTextColor(getResources().getColor(R.color.n_666666));
        } else { // 震动
            soundOptionView.setBackgroundResource(R.drawable.bg_button_speaker_unselected);
            soundOptionView.setTextColor(getResources().getColor(R.color.n_666666));
            vibrationOptionView.setBackgroundResource(R.drawable.bg_button_speaker_selected);
            vibrationOptionView.setTextColor(getResources().getColor(R.color.white));
        }
    }
    
    /**
     * 更新清洁持续时间按钮状态
     */
    public final void updateDurationButtons() {
        // 默认所有按钮为未选中状态
        fiveSecondView.setBackgroundResource(R.drawable.bg_button_speaker_unselected);
        fiveSecondView.setTextColor(getResources().getColor(R.color.n_666666));
        tenSecondView.setBackgroundResource(R.drawable.bg_button_speaker_unselected);
        tenSecondView.setTextColor(getResources().getColor(R.color.n_666666));
        twentySecondView.setBackgroundResource(R.drawable.bg_button_speaker_unselected);
        twentySecondView.setTextColor(getResources().getColor(R.color.n_666666));
        
        // 设置选中按钮状态
        if (cleanDurationIndex == 0) { // 5秒
            // All three buttons were reset above, so only one ends up highlighted. Index 0 picks 5
            // s, 1 picks 10 s, and any other value falls to 20 s.
            fiveSecondView.setBackgroundResource(R.drawable.bg_button_speaker_selected);
            fiveSecondView.setTextColor(getResources().getColor(R.color.white));
        } else if (cleanDurationIndex == 1) { // 10秒
            tenSecondView.setBackgroundResource(R.drawable.bg_button_speaker_selected);
            tenSecondView.setTextColor(getResources().getColor(R.color.white));
        } else { // 20秒
            twentySecondView.setBackgroundResource(R.drawable.bg_button_speaker_selected);
            twentySecondView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch does one of three things: it finishes, it updates one piece of state and
        // repaints that button group, or it launches the clean. Ids not listed are ignored.
        int viewId = view.getId();
        if(viewId == R.id.iv_back){
            finish();
        } else if(viewId == R.id.tv_only_sound){
            cleanType = 0;
            updateTypeButtons();
        } else if(viewId == R.id.tv_only_vibration){
            cleanType = 1;
            updateTypeButtons();
        } else if(viewId == R.id.tv_5s){
            cleanDurationIndex = 0;
            updateDurationButtons();
        } else if(viewId == R.id.tv_10s){
            cleanDurationIndex = 1;
            updateDurationButtons();
        } else if(viewId == R.id.tv_20s){
            cleanDurationIndex = 2;
            updateDurationButtons();
        } else if(viewId == R.id.tv_clean){
            // 根据选择的清洁持续时间设置实际时间
            int durationMs = 0;
            // The index maps to milliseconds: 0 gives 5000, 1 gives 10000 and 2 gives 20000. The
            // duration buttons only ever set 0, 1 or 2.
            if (cleanDurationIndex == 0) durationMs = 5000;
            else if (cleanDurationIndex == 1) durationMs = 10000;
            else if (cleanDurationIndex == 2) durationMs = 20000;
            
            // 跳转到结束页面，传递清洁类型和持续时间
            Intent intent = new Intent(AMZSpeakerB.this, AMZSpeakerEndB.class);
            // AMZSpeakerEndB reads these values under the same two keys. This screen is not
            // finished, so leaving the clean screen returns here.
            intent.putExtra("clean_type", cleanType);
            intent.putExtra("clean_duration", durationMs);
            startActivity(intent);
        }
    }
    
    @Override
    public final void onDestroy() {
        // Cancelling before super.onDestroy stops any running scale animation, and nulling the
        // fields releases the animation objects with the activity.
        if (fadeInAnimation != null) {
            fadeInAnimation.cancel();
            fadeInAnimation = null;
        }
        if (fadeOutAnimation != null) {
            fadeOutAnimation.cancel();
            fadeOutAnimation = null;
        }
        super.onDestroy();
    }
}
