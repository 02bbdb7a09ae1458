// Stand-in for the Facebook SDK's Utility (shrunk name), used only by library fragments (MultiDispatcher, analytics/install); compile-only, no job reaches it.
package com.facebook.internal;

public final class b0_2 {
    public static int h;

    public static boolean r() {
        return false;
    }
}
