package ads;


import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Forwards the dismissal and its FormError to the callback. The callback must really be a ConsentHandler, or
 * the cast throws.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentCallback callback;

    public ConsentFormDismissListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((ConsentHandler) this.callback).handleConsentError(formError);
    }
}
