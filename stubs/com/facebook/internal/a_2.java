// Stand-in for the Facebook SDK's AttributionIdentifiers lookup, used only by MultiDispatcher; compile-only, no job reaches it.
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    public static AttributionIdentifiers a(Context context) {
        return null;
    }
}
