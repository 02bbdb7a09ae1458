/*
 * Reacts to the end of view animations in JunkAnimActivity by hiding the icon that just finished.
 * For the later icons it also reveals the tips text. Start and repeat callbacks do nothing.
 */
package app.events;

import android.view.View;
import android.view.animation.Animation;

import com.galnonex.brzyeec.act.a.JunkAnimActivity;

public final class JunkAnimListener implements Animation.AnimationListener {
    private final JunkAnimActivity activity;
    private final int mode;

    public JunkAnimListener(JunkAnimActivity junkAnimActivity, int mode) {
        this.mode = mode;
        this.activity = junkAnimActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Mode 0 hides appIcon1 only, mode 1 handles appIcon2, and any other mode handles
        // appIcon3.
        switch (this.mode) {
            case 0:
                // GONE frees the icon's layout space.
                this.activity.appIcon1.setVisibility(View.GONE);
                return;
            case 1:
                this.activity.appIcon2.setVisibility(View.GONE);
                this.activity.tipsText.setVisibility(View.VISIBLE);
                return;
            default:
                this.activity.appIcon3.setVisibility(View.GONE);
                this.activity.tipsText.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
