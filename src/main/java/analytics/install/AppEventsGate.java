/*
 * Exposes one yes/no gate built from two SDK flag checks and a service lookup. The lookup's answer
 * is stored on ServiceLookup after it first runs. CrashShieldHandler guards both this class and
 * ServiceLookup, so a flagged class or a thrown error becomes false instead of an exception.
 */
package analytics.install;

import android.content.Context;

import kotlin.collections.SetsKt;

import com.facebook.internal.Utility;
import com.facebook.FacebookSdk;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Set;

public final class AppEventsGate {
    public static final AppEventsGate instance = new AppEventsGate();
    public static final Set purchaseEvents =
            SetsKt.setOf(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    /**
     * True only when FacebookSdk.e and Utility.r are both false and the lookup finds a service; a
     * blocked class or any exception gives false.
     */
    public static final boolean isTrackingAllowed() {
        if (CrashShieldHandler.isObjectCrashing(AppEventsGate.class)) {
            return false;
        }
        try {
            boolean allowed = false;
            if (!FacebookSdk.e(FacebookSdk.a()) && !Utility.r()) {
                // If ServiceLookup is flagged as crashing, the lookup is skipped and the method
                // returns false.
                if (!CrashShieldHandler.isObjectCrashing(ServiceLookup.class)) {
                    try {
                        // The lookup result is computed once and cached.
                        if (ServiceLookup.cachedResult == null) {
                            Context context = FacebookSdk.a();
                            // Stores only whether find returned non-null, so a negative answer is
                            // cached as well as a positive one.
                            ServiceLookup.cachedResult = ServiceLookup.resolver.find(context) != null;
                        }
                        Boolean cached = ServiceLookup.cachedResult;
                        if (cached != null && cached.booleanValue()) {
                            allowed = true;
                        }
                    } catch (Throwable e) {
                        // A failure inside the lookup is reported against ServiceLookup rather
                        // than this class, and leaves allowed false.
                        CrashShieldHandler.handleThrowable(e, ServiceLookup.class);
                    }
                }
                return allowed;
            }
            return false;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, AppEventsGate.class);
            return false;
        }
    }
}
