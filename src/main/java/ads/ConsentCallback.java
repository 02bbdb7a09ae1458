/*
 * A single-method callback that closes a consent flow with its error, or null when there is none.
 */
package ads;

import com.google.android.ump.FormError;

/** Told when consent gathering ends; formError is null when it ended without error. */
public interface ConsentCallback {
    void handleConsentError(FormError formError);
}
