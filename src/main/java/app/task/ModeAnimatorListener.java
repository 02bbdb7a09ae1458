package app.task;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galnonex.brzyeec.act.video.VideoActivity;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

/**
 * One listener serves several animations. mode picks the behaviour, and target must be of the type
 * that mode casts it to.
 */
public final class ModeAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;

    public ModeAnimatorListener(Object target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    public final void onAnimationStart(Animator animator)
    {
        switch(mode) {
            case 6:
                // Mode 6 (a library behaviour no app code constructs) does nothing.
                return;

            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public final void onAnimationEnd(Animator animator)
    {
        switch(mode) {

            case 0:
                super.onAnimationEnd(animator);
                break;

            case 1:
                super.onAnimationEnd(animator);
                break;

            case 2:
                super.onAnimationEnd(animator);
                ((VideoActivity)target).animLayout.setVisibility(View.GONE);
                break;

            case 3:
                super.onAnimationEnd(animator);
                break;

            case 4:
            case 6:
            case 7:
                // Library behaviours that no app code constructs: nothing to do.
                break;

            default:
                ((ExpandableTransformationBehavior)target).getClass();
                break;
        }

    }
}
