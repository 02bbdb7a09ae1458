/*
 * Handles the end of a consent check, plus one unrelated screen update, each cast from a shared
 * target. When consent gathering finishes, handleConsentError logs any error, reads whether ads
 * may be requested, and stores that answer in BrzApp.adsAllowed and in shared preferences. It then
 * refreshes the options menu if privacy options are required. Mode 4 serves the ADActiviy screen
 * and every other mode serves BreezyCleanLaunch. onConsentInfoUpdateFailure forwards to another
 * handler's handleConsentError, and updateSelectionCount refreshes the photo-compress screen's
 * selection summary.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.ADActiviy;
import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;
import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import analytics.Analytics;

import app.multiphoto.compress.PhotoItem;

/**
 * One instance wraps one callback body. Each interface method casts target to the type its mode
 * expects, so pairing a mode with the wrong target fails with ClassCastException when that
 * callback runs.
 */
public final class ConsentHandler implements ConsentCallback,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    // Selects which wrapped callback body this instance runs.
    public final int mode;
    /**
     * The owner of the work: an ADActiviy, a BreezyCleanLaunch, a MultiPhotoCompressActivity or
     * another ConsentHandler, depending on which method is called.
     */
    public final Object target;

    public ConsentHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Every outcome ends in the same permission refresh. A non-null formError only adds logging in
     * front of it.
     */
    public final void handleConsentError(FormError formError) {
        int initialTag;
        switch (this.mode) {
            case 4:
                // The cast runs first, so a target of the wrong type fails before any consent
                // state is read.
                ADActiviy activity = (ADActiviy) this.target;
                if (formError != null) {
                    initialTag = ADActiviy.INITIAL_TAG;
                    // getClass() throws if the target is null, before anything is logged.
                    activity.getClass();
                    // Logs the error as "code: message". For example, error code 2 with message
                    // "timeout" logs "2: timeout".
                    Log.w("tagAD", String.format("%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
                    // BrzApp.adsAllowed is read here before the refresh below, so the logged value
                    // reflects the previous state. A failure message is attached only when ads
                    // were not already allowed.
                    Analytics.getInstance().getLogger().logEvent("CanReqAD_Error2", !BrzApp.adsAllowed ? "0--" + formError.getMessage() : "1");
                }
                // The flag is refreshed whether or not an error occurred. The error itself is only
                // logged.
                BrzApp.adsAllowed = activity.consentManager.consentInfo.canRequestAds();
                // Persisted so later launches can read the last known ad permission without
                // waiting for consent info.
                activity.getSharedPreferences("amz_om_canreq_ad", Context.MODE_PRIVATE).edit().putBoolean("amz_c_ad_om", BrzApp.adsAllowed).apply();
                // The options menu is rebuilt only when a privacy options entry is required.
                if (activity.consentManager.consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    activity.invalidateOptionsMenu();
                    break;
                }
                break;
            // Every mode except 4 lands here, so all those modes need a BreezyCleanLaunch target.
            default:
                BreezyCleanLaunch breezyCleanLaunch = (BreezyCleanLaunch) this.target;
                if (formError != null) {
                    breezyCleanLaunch.getClass();
                    Log.e("tagAD", String.format("eee %s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
                    // As in the other branch, this logs the value from before the refresh on the
                    // next line.
                    Analytics.getInstance().getLogger().logEvent("CanReqAD_Error", BrzApp.adsAllowed ? "1" : "0--" + formError.getMessage());
                }
                BrzApp.adsAllowed = breezyCleanLaunch.consentManager.consentInfo.canRequestAds();
                // Unlike mode 4, this branch logs the refreshed permission as "1" or "0" on every
                // run, with or without an error.
                Analytics.getInstance().getLogger().logEvent("CanReqAD_", !BrzApp.adsAllowed ? "0" : "1");
                breezyCleanLaunch.getSharedPreferences("amz_om_canreq_ad", Context.MODE_PRIVATE).edit().putBoolean("amz_c_ad_om", BrzApp.adsAllowed).apply();
                if (BrzApp.adsAllowed) {
                    Log.e("tagAD", "requestAD: 2");
                }
                // The menu is refreshed under the same rule as in the mode 4 branch.
                if (breezyCleanLaunch.consentManager.consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    breezyCleanLaunch.invalidateOptionsMenu();
                    break;
                }
                break;
        }
    }


    /**
     * Counts selected items in one full pass over the adapter's list. An empty list shows 0 of 0.
     */
    public final void updateSelectionCount() {
        MultiPhotoCompressActivity activity = (MultiPhotoCompressActivity) this.target;
        // Shows selected over total. For example, 3 selected of 10 items yields the "3" and "10"
        // arguments to the string resource.
        int size = activity.adapter.items.size();
        int selectedCount = 0;
        for (PhotoItem photoItem : activity.adapter.items) {
            if (photoItem.selected) {
                selectedCount++;
            }
        }
        activity.selectionInfoText.setText(activity.getString(R.string.xx_pictures_selected, selectedCount, size));
        // Runs after the count text is set, so the select-all state is refreshed on every count
        // change.
        activity.updateSelectAllState();
    }

    /**
     * Delegates to the target instance's handleConsentError, so the target must be a ConsentHandler in mode 4
     * or a mode whose target is BreezyCleanLaunch.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentHandler) this.target).handleConsentError(formError);
    }
}
