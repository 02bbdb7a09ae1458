/*
 * Passes the platform's OnBackInvokedCallback to BreezyMainC.onBackPressed, so the back gesture
 * and the Back key run the same code.
 */
package nav;

import android.window.OnBackInvokedCallback;

import com.galnonex.brzyeec.afirst.BreezyMainC;

/** Back gesture on API 33+: handled as the main screen's Back key. */
public final class BackCallback implements OnBackInvokedCallback {
    public final BreezyMainC activity;

    public BackCallback(BreezyMainC activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackInvoked() {
        activity.onBackPressed();
    }
}
