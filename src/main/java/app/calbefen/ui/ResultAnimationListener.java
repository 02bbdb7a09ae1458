/*
 * Chains the result screen's hand animations. When an animation ends and the activity's hand view
 * still exists and is attached, it schedules a TaskRunner step chosen by kind. Start and repeat
 * events are ignored.
 */
package app.calbefen.ui;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import app.task.TaskRunner;

import com.galnonex.brzyeec.act.dupimg.CalbeFenReusltActivity;

/**
 * AnimationListener for CalbeFenReusltActivity's hand animations. When an animation ends
 * and the hand view is still attached, the next step is posted after a delay:
 *   0 = after 100 ms
 *   other = after 600 ms
 */
public final class ResultAnimationListener implements Animation.AnimationListener {

    public final int kind;
    public final CalbeFenReusltActivity activity;
    public final Animation animation;

    public ResultAnimationListener(CalbeFenReusltActivity activity, Animation animation, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0: {
                View handView = activity.handView;
                // A null window token means the hand view is not attached to any window, so no
                // further step is scheduled.
                if (handView != null && handView.getWindowToken() != null) {
                    // new Handler() binds to the calling thread's Looper, so the step runs on the
                    // thread that delivered this callback; the runner gets this listener and code
                    // 6, or 7 in the default branch.
                    new Handler().postDelayed(new TaskRunner(this,6), 100);
                }
                break;
            }
            default: {
                View handView = activity.handView;
                if (handView != null && handView.getWindowToken() != null) {
                    new Handler().postDelayed(new TaskRunner(this,7), 600);
                }
                break;
            }

        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
