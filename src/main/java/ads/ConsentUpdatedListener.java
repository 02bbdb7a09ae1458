/*
 * Bridges a successful consent-info update to the consent form. Once the info is current, the UMP
 * library loads and shows the form if one is required. It reports the dismissal through a
 * ConsentFormDismissListener wrapping the stored ConsentCallback.
 */
package ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Mode 1: consent info is up to date, so the consent form is shown if required; its dismissal
 * reaches the callback.
 */
public final class ConsentUpdatedListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object activity;
    public final Object callback;

    public ConsentUpdatedListener(Object target, Object activity, Object callback, int mode) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // activity must be an Activity and callback a ConsentCallback, or these casts throw when
        // the update succeeds.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) activity, new ConsentFormDismissListener((ConsentCallback) callback));
    }
}
