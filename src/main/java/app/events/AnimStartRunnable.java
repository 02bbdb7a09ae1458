/*
 * Starts a given view animation on one of JunkAnimActivity's icons when run, so the start can be
 * posted or delayed.
 */
package app.events;

import android.view.animation.Animation;

import com.galnonex.brzyeec.act.a.JunkAnimActivity;

public final class AnimStartRunnable implements Runnable {
    private final JunkAnimActivity activity;
    private final Animation animation;
    private final int mode;

    public AnimStartRunnable(JunkAnimActivity junkAnimActivity, Animation animation, int mode) {
        this.mode = mode;
        this.activity = junkAnimActivity;
        this.animation = animation;
    }

    @Override
    public final void run() {
        // Mode 0 targets appIcon2, and every other mode targets appIcon3.
        switch (this.mode) {
            case 0:
                this.activity.appIcon2.startAnimation(this.animation);
                return;
            default:
                this.activity.appIcon3.startAnimation(this.animation);
                return;
        }
    }
}
