/*
 * API 30+: the window no longer fits its content inside the system-bar insets.
 */
package com.galnonex.brzyeec.act.view;

import android.view.Window;

/**
 * Edge to edge: lets the content draw behind the system bars.
 */
public final class EdgeToEdge {
    public static void drawBehindSystemBars(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
