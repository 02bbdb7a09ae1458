/*
 * Drives the guide screen's step-by-step pulse. Each time the animator it listens to ends, it
 * shows the spam-notification label with a running count and schedules the next step. count
 * records how many steps came before this one. Counts below 2 post a DelayedActionRunnable for the
 * next item after 300 ms, and count 2 or more posts a TaskRunner of kind 20 after 400 ms instead.
 */
package app.notclean;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.task.TaskRunner;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.notclean.act.NotificationCleanGuildActivity;

public final class GuildPulseAnimListener implements Animator.AnimatorListener {
    public final NotificationCleanGuildActivity activity;
    public final int count;

    public GuildPulseAnimListener(NotificationCleanGuildActivity notificationCleanGuildActivity, int count) {
        this.activity = notificationCleanGuildActivity;
        this.count = count;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        NotificationCleanGuildActivity notificationCleanGuildActivity = this.activity;
        if (!notificationCleanGuildActivity.isFinishing()) {
            // nextCount is both the number displayed and the next step. For example, count 1 shows
            // 2 and posts step 2, while count 2 shows 3 and hands over to the TaskRunner.
            int nextCount = this.count + 1;
            // The views are updated only when all three exist, but the next step is scheduled
            // either way.
            if (notificationCleanGuildActivity.iconLayout != null && notificationCleanGuildActivity.labelView != null && notificationCleanGuildActivity.countView != null) {
                notificationCleanGuildActivity.iconLayout.setVisibility(View.VISIBLE);
                notificationCleanGuildActivity.labelView.setAlpha(1.0f);
                notificationCleanGuildActivity.labelView.setText(notificationCleanGuildActivity.getString(R.string.spam_notifications));
                notificationCleanGuildActivity.countView.setText(String.valueOf(nextCount));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(300L);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.start();
            }
            if (nextCount > 2) {
                TaskRunner taskRunner = new TaskRunner(this, 20);
                // A Handler created without a looper binds to the calling thread's looper, so the
                // delayed task runs on the same thread that received this callback.
                new Handler().postDelayed(taskRunner, 400L);
            } else {
                DelayedActionRunnable delayedActionRunnable = new DelayedActionRunnable(nextCount, 0, this);
                new Handler().postDelayed(delayedActionRunnable, 300L);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
