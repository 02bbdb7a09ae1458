/*
 * Handles the junk clean screen's interstitial. Any load outcome cancels the pending timeout
 * first, so the timeout cannot act while an ad is showing or after the result screen has been
 * launched. Only a failed load and the ad's close launch the result screen, with ResultLauncher
 * getting 1 and 0 respectively.
 */
package callbacks;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.act.home.fragment.home.clean.CleanACT;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.InterstitialCallback;
import app.clean.ResultLauncher;

/**
 * Interstitial callback of the junk clean screen. A loaded ad cancels the timeout and is shown at
 * once; closing it, or a failed load, opens the result screen.
 */
public final class CleanInterstitialCallback implements InterstitialCallback {
    /**
     * Not final, unlike the other fields, though only the constructor sets it here.
     */
    public Activity activity;
    public final Handler handler;
    public final Runnable timeout;

    public CleanInterstitialCallback(CleanACT activity, Handler handler, Runnable timeout) {
        this.activity = activity;
        this.handler = handler;
        this.timeout = timeout;
    }

    @Override
    public void loadAdmobSuccess(InterstitialAd interstitialAd) {
        handler.removeCallbacks(timeout);
        interstitialAd.show(activity);
    }

    @Override
    public void loadMaxSuccess(MaxInterstitialAd maxInterstitialAd) {
        handler.removeCallbacks(timeout);
        maxInterstitialAd.showAd(activity);
    }

    @Override
    public void loadFailed() {
        handler.removeCallbacks(timeout);
        new ResultLauncher(this, 1).run();
    }

    @Override
    public void adClose() {
        // The timeout is not removed here because a shown ad already removed it when it loaded.
        new ResultLauncher(this, 0).run();
    }

    @Override
    public void showAdmobFailedLoadMax(MaxInterstitialAd maxInterstitialAd) {
        // A failed AdMob load with MAX available is handled like a MAX success: the timeout is
        // removed and the MAX ad is shown.
        loadMaxSuccess(maxInterstitialAd);
    }
}
