/*
 * Plays a timed cleaning animation and then hands off to ResultForClean. onCreate fills three icon
 * slots, starts their fly-in animations staggered at 0, 500 and 1000 ms, and starts the looping
 * Lottie animation with an update listener and the 40 ms percentage ticker. At the same time it
 * loads an interstitial, whose callback stores whichever ad arrived in interstitialAd or
 * maxInterstitialAd. The listeners receive this activity and share counter, mode and the ad
 * fields. The ad's close callback opens the result, and onDestroy stops the ticker and the Lottie
 * loop.
 */
package com.galnonex.brzyeec.act.a;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.home.fragment.home.clean.res.ResultForClean;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialCallback;
import ads.InterstitialManager;
import app.clean.RandomSource;
import app.events.AnimStartRunnable;
import app.events.AnimUpdateListener;
import app.events.JunkAnimListener;

/**
 * Junk animation opened from a notification: three app icons fly into the bin while a ticker
 * counts to 100 %, then the done animation plays, then an ad if one loaded, then the result.
 */
public class JunkAnimActivity extends AppCompatActivity {
    public ImageView appIcon1;
    public ImageView appIcon2;
    public ImageView appIcon3;
    public TextView tipsText;
    public TextView progressText;
    public LottieAnimationView animationView;
    public int counter;
    public int mode = 1;
    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitialAd;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Raises counter by one every 40 ms and stops at exactly 100. */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // The guard makes an extra post after reaching 100 a no-op. 100 steps of 40 ms take
            // about 4 s.
            if (counter < 100) {
                counter++;
                progressText.setText(counter + "%");
                // Only reschedules while below 100, so the run that writes "100%" is the last one.
                if (counter < 100) {
                    handler.postDelayed(this, 40L);
                }
            }
        }
    };

    /**
     * Opens the result screen and finishes, so back does not return to the animation.
     */
    public static void openResult(JunkAnimActivity activity) {
        Intent intent = new Intent(activity, ResultForClean.class);
        // nextInt gives 0..51199, plus 1024 gives 1024..52223, and dividing by 1024 gives about
        // 1.00 to 51.00. For example, 0 yields "1.00 MB". String.format uses the default locale,
        // so the decimal separator can be a comma.
        intent.putExtra("allSize", String.format("%.2f MB", (RandomSource.random.nextInt(50 * 1024) + 1024) / 1024.0));
        ResultForClean.startActivityWithLog(activity, intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_anim);
        appIcon1 = findViewById(R.id.iv_app1);
        appIcon2 = findViewById(R.id.iv_app2);
        appIcon3 = findViewById(R.id.iv_app3);
        tipsText = findViewById(R.id.tv_tips);
        progressText = findViewById(R.id.tv_progress);
        animationView = findViewById(R.id.lottie_anim);
        // Runs before the animations start so that the flying views already carry app icons.
        loadIcons();

        Animation flyIn1 = AnimationUtils.loadAnimation(this, R.anim.junk_icon_fly);
        flyIn1.setAnimationListener(new JunkAnimListener(this, 0));
        // The first icon flies at once. The second and third start later through AnimStartRunnable
        // (indices 0 and 1) at 500 and 1000 ms.
        appIcon1.startAnimation(flyIn1);
        Animation flyIn2 = AnimationUtils.loadAnimation(this, R.anim.junk_icon_fly);
        flyIn2.setAnimationListener(new JunkAnimListener(this, 1));
        handler.postDelayed(new AnimStartRunnable(this, flyIn2, 0), 500L);
        Animation flyIn3 = AnimationUtils.loadAnimation(this, R.anim.junk_icon_fly);
        flyIn3.setAnimationListener(new JunkAnimListener(this, 2));
        handler.postDelayed(new AnimStartRunnable(this, flyIn3, 1), 1000L);

        // Both paths are relative to the app's assets and must match the folder that holds the
        // Lottie files.
        animationView.setImageAssetsFolder("junk_clean/images");
        animationView.setAnimation("junk_clean/data.json");
        // Loops until the listener switches to the done animation; a replay started from the
        // last frame of a non-repeating Lottie animation would be stopped by that same frame.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.addAnimatorUpdateListener(new AnimUpdateListener(this, 0));
        animationView.playAnimation();
        // Posted rather than run directly, so the first tick happens after onCreate returns.
        handler.post(ticker);

        // Runs alongside the animation. Only adClose leads to the result from here.
        InterstitialManager.getInstance().loadInterstitial(this, false, new InterstitialCallback() {
            @Override
            public void loadAdmobSuccess(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void loadMaxSuccess(MaxInterstitialAd ad) {
                maxInterstitialAd = ad;
            }

            // A failed AdMob show falls back to a Max ad, stored in the same field that a direct
            // Max load uses.
            @Override
            public void showAdmobFailedLoadMax(MaxInterstitialAd ad) {
                maxInterstitialAd = ad;
            }

            @Override
            public void loadFailed() {
            }

            @Override
            public void adClose() {
                openResult(JunkAnimActivity.this);
            }
        });
    }

    /** The icons of up to three user apps with a launcher entry. */
    public final void loadIcons() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Works as a queue of empty slots. Each match fills the head, so the icons fill in the
        // order 1, 2, 3, and any slot left over keeps its layout image.
        List<ImageView> icons = new ArrayList<>();
        icons.add(appIcon1);
        icons.add(appIcon2);
        icons.add(appIcon3);
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launcher, 0)) {
            // Stops the scan as soon as all three slots are filled.
            if (icons.isEmpty()) {
                break;
            }
            // Skips entries without application info, system apps and this app itself.
            if (info.activityInfo.applicationInfo != null && (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !info.activityInfo.packageName.equals(getPackageName())) {
                icons.remove(0).setImageDrawable(info.loadIcon(getPackageManager()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the ticker from writing to a destroyed view. Cancelling also stops the infinite
        // Lottie loop.
        handler.removeCallbacks(ticker);
        animationView.cancelAnimation();
    }
}
