/*
 * Receives interstitial and permission-dialog events for one CalbeFenActivity and writes the
 * results straight into its public fields. Load callbacks store the AdMob or MAX ad on the
 * activity. Closing an ad clears both ads, then either finishes the activity or hides the
 * animation layout and opens the result screen. A permission denial shows a toast and finishes,
 * and the settings choice opens this app's details page in system settings.
 */
package app.calbefen.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.utils.Logger;

import ads.InterstitialCallback;
import callback.ConfirmDialogCallback;

/**
 * Ad and permission callbacks for CalbeFenActivity. Loaded interstitials are stored on the
 * activity, and closing an ad either finishes the activity or goes on to the result screen.
 */
public final class CalbeFenAdHandler implements ConfirmDialogCallback, InterstitialCallback {

    /**
     * Host activity whose ad fields, exit flag and layout the callbacks read and write.
     */
    public final CalbeFenActivity activity;

    public CalbeFenAdHandler(CalbeFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adClose() {
        activity.interstitialAd = null;
        activity.maxInterstitialAd = null;
        // exitRequested decides whether a close ends the screen or continues to the results; the
        // stored ads are already cleared in both cases.
        if (activity.exitRequested) {
            activity.finish();
        } else {
            activity.animLayout.setVisibility(View.GONE);
            CalbeFenActivity.openResult(activity);
        }
    }

    /**
     * A failed load stores nothing, so whatever ad the fields already hold stays in place.
     */
    @Override
    public void loadFailed() {
    }

    @Override
    public void loadAdmobSuccess(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    @Override
    public void loadMaxSuccess(MaxInterstitialAd ad) {
        activity.maxInterstitialAd = ad;
    }

    @Override
    public void showAdmobFailedLoadMax(MaxInterstitialAd ad) {
        activity.maxInterstitialAd = ad;
    }

    @Override
    public void showPermissionDenied() {
        Toast.makeText(activity, activity.getString(R.string.toast_storage_permission_required), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void openAppSettings() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 33) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 30) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivityLogged(activity, intent);
        } catch (Exception e) {
            Intent fallback = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            fallback.setData(Uri.fromParts("package", activity.getPackageName(), null));
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityLogged(activity, fallback);
        }
    }
    /**
     * Writes a fixed debug log line, then starts the intent from the given context unless it is
     * null.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;context.startActivity(intent);
    }

}
