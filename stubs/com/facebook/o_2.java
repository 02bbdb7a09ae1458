// Stand-in for the Facebook SDK's FacebookSdk (shrunk name), used only by library fragments (MultiDispatcher, analytics/install); compile-only, no job reaches it.
package com.facebook;

import android.content.Context;

public final class o_2 {
    public static Context a() {
        return null;
    }

    public static boolean e(Context context) {
        return false;
    }
}
