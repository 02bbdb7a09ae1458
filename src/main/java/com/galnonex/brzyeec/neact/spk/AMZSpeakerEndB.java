/*
 * Runs the speaker clean itself. It reads the type and duration passed by AMZSpeakerB, saves the
 * music stream volume and raises it to the maximum, then plays a looping sound, a repeating
 * vibration or both, and posts a task to run after the duration. mediaPlayer also marks a clean in
 * progress: onBackPressed refuses to leave while it is non-null, and onStop and onRestart pause
 * and resume output only when it is non-null. originalVolume is captured on create and restart and
 * written back on stop and destroy, so the user's volume returns whenever the screen is left.
 */
package com.galnonex.brzyeec.neact.spk;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.galnonex.brzyeec.act.view.EdgeToEdge;

import ads.InterstitialManager;

import app.events.ViewClickListener;

import app.task.TaskRunner;

import compat.VibrationHelper;

public class AMZSpeakerEndB extends AppCompatActivity {
    public LottieAnimationView lottieView;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public AudioManager audioManager;
    public Handler handler;
    
    /**
     * These defaults apply when the extras are absent. Type 0 is sound, 1 is vibration, and any
     * other value means both.
     */
    public int cleanType = 1;  // 默认是振动
    public int cleanDuration = 10000;  // 默认10秒
    public int originalVolume;  // 保存原始音量值
    public boolean isCleaning = false;
    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitialAd;

    @Override
    public final void onBackPressed() {
        // Back is refused whenever mediaPlayer is non-null. In this class it is set to null when
        // player setup throws and when the screen is destroyed.
        if (mediaPlayer != null) {
            Toast.makeText(this, this.getString(R.string.toast_optimize_wait), Toast.LENGTH_LONG).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_clean_end);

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
        
        // 获取传递进来的参数
        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra returns the field's own value when a key is missing, so the defaults
            // above are kept.
            cleanType = intent.getIntExtra("clean_type", cleanType);
            cleanDuration = intent.getIntExtra("clean_duration", cleanDuration);
        }
        
        // 初始化Handler和系统服务
        handler = new Handler(Looper.getMainLooper());
        // The music stream is the one saved, maximised and restored throughout this class.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        
        // 保存原始音量
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        
        // 将音量调到最大
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Flag 0 changes the volume without showing the volume panel or playing a sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

        
        // 初始化振动器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // VibratorManager exists from Android 12; earlier versions get the Vibrator service
            // directly.
            VibratorManager vibratorManager = (VibratorManager) getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        
        // 初始化音频播放器
        try {
            // 使用更简单的方式初始化MediaPlayer
            mediaPlayer = MediaPlayer.create(this, R.raw.voice_clean);
            
            // 如果直接创建失败，尝试使用资源管理器
            if (mediaPlayer == null) {
                // MediaPlayer.create returns null when it cannot set up the resource. The raw
                // resource is then opened as a file descriptor and prepared by hand.
                mediaPlayer = new MediaPlayer();
                try {
                    AssetFileDescriptor afd = getResources()
                        .openRawResourceFd(R.raw.voice_clean);
                    
                    if (afd != null) {
                        mediaPlayer.setDataSource(
                            afd.getFileDescriptor(),
                            afd.getStartOffset(),
                            afd.getLength()
                        );
                        // MediaPlayer allows the descriptor to be closed as soon as setDataSource
                        // returns, so it is closed before prepare.
                        afd.close();
                        mediaPlayer.prepare();
                    }
                } catch (Exception e) {
                    // 如果还是失败，降级到只使用振动
                    cleanType = 1;
                    // On this path mediaPlayer stays non-null, so back remains refused and the
                    // stop and restart handlers still act. The forced type 1 means the player is
                    // never started.
                    mediaPlayer = new MediaPlayer(); // 创建一个空的MediaPlayer避免空指针
                }
            }

            // Looping keeps the sound going until the player is paused or released.
            mediaPlayer.setLooping(true);
        } catch (Exception e) {
            // 创建失败时降级到只使用振动
            mediaPlayer = null;
            cleanType = 1;
        }
        
        // 根据清洁类型启动音效和振动
        if (cleanType == 0) { // 音效
            // Both failure paths switch cleanType to 1, so on the two sound branches mediaPlayer
            // is non-null.
            mediaPlayer.start();
        } else if (cleanType == 1) { // 振动
            // 创建固定的振动模式：0ms延迟启动，震动500ms，暂停1000ms，循环
            long[] pattern = {0, 500, 1000};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationHelper.createRepeatingWaveform(pattern));
            } else {
                // The second argument is the repeat index. A value of 0 loops the whole pattern
                // until vibrator.cancel(); here that is 500 ms on and 1000 ms off, a 1.5 s cycle.
                vibrator.vibrate(pattern, 0);
            }
        } else { // 音效+振动
            mediaPlayer.start();
            // 旧版本的振动模式：0ms延迟启动，震动500ms，暂停500ms，循环
            long[] pattern = {0, 500, 500};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 0ms延迟启动，震动400ms，暂停400ms
                vibrator.vibrate(VibrationHelper.createRepeatingWaveform(new long[]{0, 400, 400}));
            } else {
                vibrator.vibrate(pattern, 0);
            }
        }
        
        // 设置定时完成任务
        handler.postDelayed(new TaskRunner(this, 18), cleanDuration);


        // lottieView is bound only after output has started, and onDestroy checks it for null
        // before using it.
        lottieView = findViewById(R.id.ivSpeaker);
        analytics.Analytics.getInstance().getLogger().logEvent("ACT_AMZ_SpeakerClean_End", "");
        // 设置标题
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(this.getString(R.string.speaker_cleaner));

        // 设置黑色区域的点击事件
        ImageView blackView = findViewById(R.id.iv_black);
        blackView.setOnClickListener(new ViewClickListener(this, 8));
        
        lottieView.setImageAssetsFolder("speaker_clean/images");
        lottieView.setAnimation("speaker_clean/data.json");

        // 播放 Lottie 动画
        lottieView.playAnimation();

        // 加载广告
        InterstitialManager.getInstance().loadInterstitial(this, false, new android.support.v4.media.session.ScreenCallbacks(this, 19));

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaving before the end (iv_black) stops the clean and gives the user's volume back.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            // Nulling mediaPlayer after release marks the clean as over for onBackPressed and the
            // other guards.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Unlike in onStop, these calls run even when mediaPlayer is null. A setup failure
        // therefore still gets the vibration cancelled and the volume restored.
        vibrator.cancel();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);

        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.setImageDrawable(null); // 释放资源
        }
    }

    /** Leaving the screen pauses the clean and gives the user's volume back; onRestart goes on. */
    @Override
    public final void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            // Only the sound modes start the player, so this check skips pausing in vibration-only
            // mode. The volume written back is the one saved on create or restart.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            vibrator.cancel();
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (mediaPlayer != null) {
            // The volume is saved again because the user may have changed it while away. If they
            // set it to 7 meanwhile, 7 is what onStop or onDestroy restores.
            originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            // cleanType != 1 covers sound (0) and both (any other value); cleanType != 0 covers
            // vibration and both, matching the branches in onCreate. start resumes a paused player
            // from where it stopped.
            if (cleanType != 1) {
                mediaPlayer.start();
            }
            if (cleanType != 0) {
                // These are the same patterns as in onCreate: 500/1000 for vibration only, and for
                // both, 400/400 on Android 8 and up or 500/500 before.
                long[] pattern = cleanType == 1 ? new long[]{0, 500, 1000} : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new long[]{0, 400, 400} : new long[]{0, 500, 500};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationHelper.createRepeatingWaveform(pattern));
                } else {
                    vibrator.vibrate(pattern, 0);
                }
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This sets the same static BrzApp.windowFocused flag that AMZBattB writes.
        BrzApp.windowFocused = hasFocus;
    }
}
