package com.google.firebase.crashlytics.internal.common;

import android.view.Window;

/**
 * Edge-to-edge outline (R8 name): lets the content draw behind the system bars.
 */
public final class d {
    public static void e(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
