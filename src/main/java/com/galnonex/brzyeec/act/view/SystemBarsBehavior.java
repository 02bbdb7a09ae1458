/*
 * Sets the swipe behaviour: bars hidden through the controller reappear briefly on a swipe from
 * the screen edge.
 */
package com.galnonex.brzyeec.act.view;

import android.view.WindowInsetsController;

/**
 * Edge to edge: hidden system bars come back for a moment on a swipe.
 */
public final class SystemBarsBehavior {
    public static void showTransientBarsBySwipe(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
