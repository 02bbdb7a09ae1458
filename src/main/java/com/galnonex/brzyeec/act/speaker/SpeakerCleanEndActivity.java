/*
 * Runs the speaker clean. onCreate saves the music stream volume, raises it to the maximum, loops
 * a raw sound through MediaPlayer, and starts a repeating vibration and a Lottie animation before
 * asking InterstitialManager to load an ad. onStop pauses sound and vibration and restores the
 * saved volume; onRestart saves the volume again, raises it and resumes. releaseResources is
 * called from onBeforeAdShow, onBackPressed and onDestroy; it releases the player and sets it to
 * null, and from then on onStop and onRestart do nothing.
 */
package com.galnonex.brzyeec.act.speaker;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.os.VibratorManager;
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

import compat.VibrationHelper;

import ads.InterstitialManager;

import app.events.ViewClickListener;

import analytics.Analytics;

/**
 * Raises media volume to the maximum and loops a sound and vibration until releaseResources runs,
 * then restores the user's volume. While the screen is stopped, the clean pauses.
 */
public class SpeakerCleanEndActivity extends AppCompatActivity {
    public static final int STATE_IDLE = 0;
    /**
     * Null before onCreate creates it and after releaseResources; onStop, onRestart and
     * releaseResources all test it before use.
     */
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public LottieAnimationView speakerAnimation;
    public Handler handler;
    public AudioManager audioManager;
    /**
     * The music volume to restore, captured in onCreate and again in onRestart just before each
     * raise to maximum.
     */
    public int originalVolume;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_clean_end);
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
            int statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
            int navigationBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = navigationBarId > 0 ? getResources().getDimensionPixelSize(navigationBarId) : 0;
            rootView.setPadding(0, statusBarHeight, 0, navigationBarHeight);
        }

        handler = new Handler(Looper.getMainLooper());

        // 初始化 AudioManager 和原始音量
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // This read must come before the raise below; reading it afterwards would save the maximum
        // and lose the user's level.
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // 将系统音量调整为最大
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);


        // 初始化震动（兼容 Android 12+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) getSystemService(VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }

        // 循环播放清理音效

        mediaPlayer = MediaPlayer.create(this, R.raw.voice_clean);
        // Looping means the sound never ends by itself; it only stops through pause in onStop or
        // stop in releaseResources.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();

        long[] pattern = {0, 500, 500}; // 0ms 无震动, 500ms 震动, 500ms 停顿

        // 开始循环震动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the pattern goes through VibrationHelper instead of the deprecated array
            // overload.
            vibrator.vibrate(VibrationHelper.createRepeatingWaveform(pattern));
        } else {
            vibrator.vibrate(pattern, 0); // 确保从索引 0 开始，并且循环
        }


        // 初始化动画
        speakerAnimation = findViewById(R.id.ivSpeaker);

        Analytics.getInstance().getTracker().logEvent("ACT_SpeakerClean_End", "");


        TextView titleTextView = findViewById(R.id.tv_title);
        titleTextView.setText(getString(R.string.speaker_cleaner));

        findViewById(R.id.iv_black).setOnClickListener(new ViewClickListener(this, 3));

        speakerAnimation.setImageAssetsFolder("speaker_clean/images");
        speakerAnimation.setAnimation("speaker_clean/data.json");
        speakerAnimation.playAnimation();

        // The ad load starts only after sound, vibration and animation are already running.
        InterstitialManager.getInstance()
                .loadInterstitial(this, false, new android.support.v4.media.session.ScreenCallbacks(this, 13));
    }

    // 释放资源
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A second call here is harmless: with mediaPlayer already null it only cancels vibration,
        // restores the volume and clears the handler again.
        releaseResources();
        if (speakerAnimation != null) {
            speakerAnimation.cancelAnimation();
            speakerAnimation.setImageDrawable(null);
        }
    }

    /** Leaving the screen pauses the clean and gives the user's volume back; onRestart goes on. */
    @Override
    public final void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // A non-null mediaPlayer means vibrator was already assigned, since onCreate sets
            // vibrator before creating the player.
            vibrator.cancel();
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (mediaPlayer != null) {
            // Re-reading catches changes made while the screen was stopped. For example, if the
            // user lowered the volume from 7 to 5 while away, 5 is saved and later restored
            // instead of 7.
            originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            // start() after pause() resumes the looping sound where onStop left it.
            mediaPlayer.start();
            long[] pattern = {0, 500, 500};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationHelper.createRepeatingWaveform(pattern));
            } else {
                vibrator.vibrate(pattern, 0);
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BrzApp.windowFocused = hasFocus;
    }

    /** Called just before the interstitial shows: the clean ends there. */
    public final void onBeforeAdShow() {
        // Releasing here sets mediaPlayer to null, so the onStop and onRestart that follow the ad
        // leave volume and playback alone.
        releaseResources();
    }

    public final void releaseResources() {

        // 停止音效
        if (mediaPlayer != null) {
            // The player cannot be reused after release(), hence the null assignment that the
            // other methods test.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // 停止震动
        if (vibrator != null) {
            vibrator.cancel();
        }

        // 恢复系统原始音量
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
        }


        // 清空 Handler
        if (handler != null) {
            // A null token removes every pending callback and message posted to this handler.
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public final void onBackPressed() {
        // Releasing before super restores the volume and stops sound and vibration before the
        // activity starts finishing.
        releaseResources();
        super.onBackPressed();
    }
}
