/*
 * Runnable that makes the activity's secondary group visible and slides it up into place over 600
 * ms with ease-in-out timing.
 */
package browser.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.galnonex.brzyeec.broswer.BZActivity;

public final class SlideInRunnable implements Runnable {
    public final BZActivity activity;
    public final float offset;

    public SlideInRunnable(BZActivity activity, float startOffset) {
        this.activity = activity;
        this.offset = startOffset;
    }

    @Override
    public void run() {
        activity.secondaryGroup.setVisibility(View.VISIBLE);
        // The hardware layer lasts only for the animation; AnimationEndListener with type 1
        // removes it when the slide ends.
        activity.secondaryGroup.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Slide in from 500 below the target offset.
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.secondaryGroup, "translationY",
                offset + 500f, offset);
        // A start offset of 20, for instance, animates translationY from 520 to 20.
        animator.setDuration(600);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimationEndListener(activity, 1));
        animator.start();
    }
}
