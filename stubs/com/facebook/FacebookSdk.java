// Stand-in for the Facebook SDK's FacebookSdk, used only by library code (MultiDispatcher, analytics/install); compile-only, no job reaches it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static Context a() {
        return null;
    }

    public static boolean e(Context context) {
        return false;
    }
}
