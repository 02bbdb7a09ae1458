/*
 * Each method passes the same flag as both value and mask, so only that one appearance bit turns
 * on and the other appearance bits keep their state.
 */
package com.galnonex.brzyeec.act.view;

import android.view.WindowInsetsController;

/**
 * Edge to edge: dark status-bar and navigation-bar icons on the light screens.
 */
public final class LightSystemBars {
    public static void statusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void navigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
