/*
 * Receives interstitial load outcomes: one success method per network, a failure, an ad close, and
 * a MAX fallback after an AdMob failure.
 */
package ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public interface InterstitialCallback {

    void loadAdmobSuccess(InterstitialAd interstitialAd);

    void loadMaxSuccess(MaxInterstitialAd maxInterstitialAd);

    void loadFailed();

    void adClose();

    void showAdmobFailedLoadMax(MaxInterstitialAd maxInterstitialAd);

}
