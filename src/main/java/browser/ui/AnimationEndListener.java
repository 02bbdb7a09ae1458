/*
 * Animator listener that, once an animation ends, sets a BZActivity view group's layer type back
 * to none. The type code chosen at construction picks which group.
 */
package browser.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galnonex.brzyeec.broswer.BZActivity;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final BZActivity activity;
    public final int type;

    public AnimationEndListener(BZActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Type 0 releases the primary group's layer, any other type the secondary group's.
        switch (type) {
            case 0:
                activity.primaryGroup.setLayerType(View.LAYER_TYPE_NONE, null);
                break;
            default:
                // Pairs with SlideInRunnable, which sets a hardware layer on the secondary group
                // and passes type 1, so that layer is dropped once the slide finishes.
                activity.secondaryGroup.setLayerType(View.LAYER_TYPE_NONE, null);
                break;
        }
    }
}
