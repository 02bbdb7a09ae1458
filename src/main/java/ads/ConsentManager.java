/*
 * Fetches consent information for the context through Google's User Messaging Platform and starts
 * a consent info update for an activity. The outcome arrives asynchronously: success goes to a
 * ConsentUpdatedListener and failure to a ConsentHandler built around the caller's handler.
 */
package ads;

import android.app.Activity;
import android.content.Context;


import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    public static ConsentManager instance;
    public final ConsentInformation consentInfo;

    public ConsentManager(Context context) {
        this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Nothing is returned, and debug settings are attached to every request. The caller's handler
     * learns the result only through the two listeners.
     */
    public final void requestConsent(Activity activity, ConsentHandler callback) {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity).setDebugGeography(1).build();
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();
        ConsentUpdatedListener successListener = new ConsentUpdatedListener(this, activity, callback, 1);
        ConsentHandler failureListener = new ConsentHandler(callback, 6);
        this.consentInfo.requestConsentInfoUpdate(activity, parameters, successListener, failureListener);
    }
}
