// Stand-in for the Facebook SDK's Utility, used only by library code (MultiDispatcher, analytics/install); compile-only, no job reaches it.
package com.facebook.internal;

public final class Utility {
    public static int h;

    public static boolean r() {
        return false;
    }
}
