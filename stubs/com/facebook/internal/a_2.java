// Stand-in for the Facebook SDK's AttributionIdentifiers lookup (shrunk name), used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    public static d a(Context context) {
        return null;
    }
}
