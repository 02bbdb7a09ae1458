package app.task;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galnonex.brzyeec.act.video.VideoActivity;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import anim.AnimatedPanel;
import ads.EventLog;

/**
 * Animator listener whose fixed mode chooses what to do with target at start and end. The target
 * is cast to the type that the mode expects. Mode 2 hides a VideoActivity's animLayout, and mode 7
 * resets an AnimatedPanel and starts its animator again. Mode 6 logs through EventLog.unreachable
 * and then throws. Any mode not listed in onAnimationEnd goes to the default branch.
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
                EventLog.unreachable(target);
                // throw null raises a NullPointerException, so an animation with mode 6 always
                // aborts here after logging.
                throw null;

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
                // Mode 4 ends without calling the superclass handler.
                break;

            case 6:
                EventLog.unreachable(target);
                throw null;

            case 7:
                AnimatedPanel animatedPanel = (AnimatedPanel)target;
                animatedPanel.reset();
                // Starts the panel's animator again only after reset has restored the panel's
                // state.
                animatedPanel.animator.start();
                break;

            default:
                ((ExpandableTransformationBehavior)target).getClass();
                break;
        }

    }
}
