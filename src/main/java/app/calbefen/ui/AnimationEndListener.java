/*
 * Chains delayed steps for CompressTypeActivity. Each listener carries a step number. When its
 * animation ends, it posts a TaskRunner for the following step. The step is posted only while
 * handView or handView2 exists and still has a window token, so the chain stops once the view is
 * gone from its window. The stored animation field is not read here.
 */
package app.calbefen.ui;

import android.os.Handler;
import android.view.animation.Animation;

import app.task.TaskRunner;
import com.galnonex.brzyeec.act.dupimg.CompressTypeActivity;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final int step;
    public final CompressTypeActivity activity;
    public final Animation animation;

    public AnimationEndListener(CompressTypeActivity activity, Animation animation, int step) {
        this.step = step;
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // schedule the next animation step only while the view is still attached
        switch (step) {
            // Steps 0 and 1 check handView. Step 0 leads to step 1 after 100 ms, and step 1 leads
            // to step 2 after 600 ms.
            case 0: {
                if (activity.handView != null && activity.handView.getWindowToken() != null) {
                    // The no-argument Handler binds to the looper of the thread delivering this
                    // callback.
                    new Handler().postDelayed(new TaskRunner(this, 1), 100L);
                }
            }   break;
            case 1: {
                if (activity.handView != null && activity.handView.getWindowToken() != null) {
                    new Handler().postDelayed(new TaskRunner(this, 2), 600L);
                }
            }   break;
            // Step 2 and every other value check handView2. Step 2 leads to step 3 after 100 ms.
            // Any step other than 0, 1 or 2 leads to step 4 after 600 ms.
            case 2: {
                if (activity.handView2 != null && activity.handView2.getWindowToken() != null) {
                    new Handler().postDelayed(new TaskRunner(this, 3), 100L);
                }
            }   break;
            default: {
                if (activity.handView2 != null && activity.handView2.getWindowToken() != null) {
                    new Handler().postDelayed(new TaskRunner(this, 4), 600L);
                }
            }   break;
        }
    }

    @Override public final void onAnimationRepeat(Animation animation) {
        
    }
}
