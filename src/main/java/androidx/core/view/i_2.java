package androidx.core.view;

import android.view.WindowInsetsController;

/**
 * Edge-to-edge outline (R8 name): hidden system bars come back for a moment on a swipe.
 */
public final class i_2 {
    public static void A(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
