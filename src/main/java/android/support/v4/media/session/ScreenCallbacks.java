/*
 * Routes ad, dialog and user-state callbacks to the screen stored in owner, with behaviour chosen
 * by mode. An interstitial result is either parked on the owning activity for later or shown right
 * away. When the ad closes, the owner's ad fields are cleared, and then the next screen starts or
 * a follow-up task goes to the UI thread. Each branch casts owner without checking, so the mode
 * given at construction must match the owner's type. decodeDataUrl is a separate static helper
 * that turns a base64 data URL into a byte stream.
 */
package android.support.v4.media.session;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.TaskRunnable;
import android.util.Base64;
import android.util.Log;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.act.a.ADActiviy;
import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;
import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;
import com.galnonex.brzyeec.act.home.fragment.home.clean.res.ResultForClean;
import com.galnonex.brzyeec.act.speaker.SpeakerCleanEndActivity;
import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;
import com.galnonex.brzyeec.neact.spk.AMZSpeakerEndB;
import com.galnonex.brzyeec.neact.spk.AMZSpeakerFinishB;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.ByteArrayInputStream;

import ads.InterstitialCallback;
import ads.store.AdHolder;
import app.ads.AdLifecycleListener;
import app.events.AdManagerCallback;
import app.task.TaskRunner;
import app.ui.handlers.CompressResultRunnable;
import result.ResultClickListener;
import userstate.UserStateCallback;

/**
 * The app's screen callbacks; the mode says which screen (owner) it serves.
 * Ad modes: 4 large files, 5 multi compress, 15 splash and 19 speaker (B) keep the ad on the
 * screen for later; 6 battery saver, 7 single compress, 13 speaker, 17 browser and 18 battery (B)
 * show it when it loads. 2: app-open ad on the ad gate. 11: the result screen's dialog, whose
 * positive button opens the similar-photo cleaner. 16: the trust-check retry.
 */
public final class ScreenCallbacks implements InterstitialCallback, AdLifecycleListener, UserStateCallback, DialogInterface.OnClickListener {
    /**
     * Cast per mode: an activity for ad modes, an AdManagerCallback for mode 2, a ResultForClean
     * for 11 and a TaskRunner for 16. It is null when built through the kind constructor.
     */
    public final Object owner;
    public final int mode;

    public ScreenCallbacks(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    /** Glide's data-URL model loader part; the mode is its data kind. */
    public ScreenCallbacks(int kind) {
        this(null, kind);
    }

    /** Decodes a "data:[type];base64,..." URL; anything else is an IllegalArgumentException. */
    public static Object decodeDataUrl(String url) {
        // Example: "data:image/png;base64,QUJD" has its first comma at index 21, and the text
        // before it ends with ";base64", so the part after the comma is decoded.
        int comma = url.indexOf(',');
        // Three checks: the "data:" prefix, a comma somewhere, and ";base64" right before the
        // first comma. A URL without ";base64" throws even if its payload is valid base64.
        if (!url.startsWith("data:") || comma < 0 || !url.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // Base64.decode also throws IllegalArgumentException on malformed input, so callers see
        // one exception type for both kinds of failure.
        return new ByteArrayInputStream(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
    }

    @Override
    public void loadAdmobSuccess(InterstitialAd ad) {
        // Modes 4, 5, 15 and 19 store the ad on the owner, mode 13 hands it to the UI thread, and
        // every other mode shows it at once. In those other modes owner must be an Activity.
        switch (mode) {
            case 4: ((BrzLargeFileCleanActivity) owner).interstitialAd = ad; break;
            case 5: ((MultiPhotoCompressActivity) owner).interstitialAd = ad; break;
            case 13: ((Activity) owner).runOnUiThread(new TaskRunnable(1, this, ad)); break;
            case 15: ((BreezyCleanLaunch) owner).interstitialAd = ad; break;
            case 19:
                ((AMZSpeakerEndB) owner).interstitialAd = ad;
                ((AMZSpeakerEndB) owner).isCleaning = true;
                break;
            default: ad.show((Activity) owner);
        }
    }

    @Override
    public void loadMaxSuccess(MaxInterstitialAd ad) {
        switch (mode) {
            case 4: ((BrzLargeFileCleanActivity) owner).maxInterstitialAd = ad; break;
            case 5: ((MultiPhotoCompressActivity) owner).maxInterstitialAd = ad; break;
            case 13:
                ((SpeakerCleanEndActivity) owner).onBeforeAdShow();
                ad.showAd((Activity) owner);
                break;
            case 15: ((BreezyCleanLaunch) owner).maxInterstitialAd = ad; break;
            case 19: ((AMZSpeakerEndB) owner).maxInterstitialAd = ad; break;
            default: ad.showAd((Activity) owner);
        }
    }

    @Override
    public void showAdmobFailedLoadMax(MaxInterstitialAd ad) {
        // An AppLovin ad that arrives after an AdMob failure is handled exactly like a direct
        // AppLovin load.
        loadMaxSuccess(ad);
    }

    @Override
    public void loadFailed() {
        // Only modes 7 and 13 act on a load failure, by posting follow-up work to the UI thread.
        // Other modes only log it.
        switch (mode) {
            case 7: ((Activity) owner).runOnUiThread(new CompressResultRunnable(this, 0)); break;
            case 13: ((Activity) owner).runOnUiThread(new TaskRunner(this, 11)); break;
            default: Log.e("tagAD", "no interstitial for mode " + mode);
        }
    }

    @Override
    public void adClose() {
        switch (mode) {
            case 4: {
                // Both ad fields are cleared in modes 4 and 5, so the screen keeps no reference to
                // the closed ad.
                BrzLargeFileCleanActivity activity = (BrzLargeFileCleanActivity) owner;
                activity.interstitialAd = null;
                activity.maxInterstitialAd = null;
                // The result screen opens only when adShown is set. Otherwise closing the ad
                // leaves the user on this screen.
                if (activity.adShown) {
                    Intent intent = new Intent(activity, ResultForClean.class);
                    intent.putExtra("allSize", activity.successMessage);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
            case 5: {
                MultiPhotoCompressActivity activity = (MultiPhotoCompressActivity) owner;
                activity.interstitialAd = null;
                activity.maxInterstitialAd = null;
                // With both fields already cleared, showInterstitialOrResult is called only once
                // compression has finished.
                if (activity.hasCompressed) {
                    activity.showInterstitialOrResult();
                }
                break;
            }
            case 7: ((Activity) owner).runOnUiThread(new CompressResultRunnable(this, 1)); break;
            case 13: ((Activity) owner).runOnUiThread(new TaskRunner(this, 11)); break;
            // The splash screen moves on to the main screen through its own static helper.
            case 15: BreezyCleanLaunch.openMainAfterAd((BreezyCleanLaunch) owner); break;
            case 19: {
                AMZSpeakerEndB activity = (AMZSpeakerEndB) owner;
                activity.startActivity(new Intent(activity, AMZSpeakerFinishB.class));
                activity.finish();
                break;
            }
            // Any other mode does nothing when the ad closes.
            default:
        }
    }

    /** Mode 2: no app-open ad, or it failed: the ad gate goes on to the main screen. */
    @Override
    public void onAdHidden() {
        ADActiviy.launchMain(((AdManagerCallback) owner).activity);
    }

    @Override
    public void onAdClosed() {
        // Hidden and closed both end in launchMain with the owner's activity, so either event on
        // its own moves the user on.
        ADActiviy.launchMain(((AdManagerCallback) owner).activity);
    }

    /** Mode 11: the result screen's next step, as its own similar-photos button. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Builds a mode 1 ResultClickListener for the owner and fires it with a null view. The
        // button that was pressed does not matter.
        new ResultClickListener((ResultForClean) owner, 1).onClick(null);
    }

    /** Mode 16: the wait_verify answer goes to the AdHolder of the first trust check. */
    @Override
    public void onUserState(int error, String errorMessage, String state, String messageToUser) {
        ((AdHolder) ((TaskRunner) owner).target).onUserState(error, errorMessage, state, messageToUser);
    }

    /**
     * Errors reach the same AdHolder, found through the TaskRunner's target field.
     */
    @Override
    public void onError(String message) {
        ((AdHolder) ((TaskRunner) owner).target).onError(message);
    }
}
