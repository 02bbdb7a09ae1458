/*
 * Starts the guide screen's first item animation when another animator ends. Only mode 0 reacts,
 * and only on animation end; other modes and the cancel, repeat and start callbacks do nothing.
 */
package app.notclean;

import android.animation.Animator;

import com.galnonex.brzyeec.notclean.act.NotificationCleanGuildActivity;

public final class GuildAnimationListener implements Animator.AnimatorListener {
    public final int mode;
    public final NotificationCleanGuildActivity activity;

    public GuildAnimationListener(NotificationCleanGuildActivity notificationCleanGuildActivity, int mode) {
        this.mode = mode;
        this.activity = notificationCleanGuildActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                NotificationCleanGuildActivity notificationCleanGuildActivity = this.activity;
                // animateItem gets index 0 here, while DelayedActionRunnable passes 1 or 2 for the
                // second and third items.
                if (!notificationCleanGuildActivity.isFinishing() && notificationCleanGuildActivity.item1View != null) {
                    notificationCleanGuildActivity.animateItem(notificationCleanGuildActivity.item1View, 0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
