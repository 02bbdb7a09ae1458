package ads;

import androidx.core.view.inputmethod.b_2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Forwards the dismissal and its FormError to the callback. The callback must really be a b_2, or
 * the cast throws.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentCallback callback;

    public ConsentFormDismissListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((b_2) this.callback).handleConsentError(formError);
    }
}
