// Stand-in for the Facebook SDK's on-device-processing service lookup, used only by the analytics/install code; compile-only, no job reaches it.
package analytics.install;

import android.content.Context;

public final class ServiceLookup {
    public static Boolean cachedResult;
    public static Resolver resolver;

    public interface Resolver {
        Object find(Context context);
    }
}
