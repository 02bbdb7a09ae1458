// Stand-in for the Facebook SDK's AttributionIdentifiers and its lookup, used only by MultiDispatcher; compile-only, no job reaches it.
package com.facebook.internal;

import android.content.Context;

public class AttributionIdentifiers {
    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return null;
    }
}
