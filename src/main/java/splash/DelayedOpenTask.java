/*
 * A Runnable run against BreezyCleanLaunch that shows skipLayout and sets swapImage spinning about
 * its own centre, one full turn per second, with no end.
 */
package splash;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;

/**
 * Two seconds into the flow: the skip button appears and the swap icon starts turning (onStop
 * clears the animation).
 */
public final class DelayedOpenTask implements Runnable {
    public final BreezyCleanLaunch launch;

    public DelayedOpenTask(BreezyCleanLaunch launch) {
        this.launch = launch;
    }

    @Override
    public final void run() {
        launch.skipLayout.setVisibility(View.VISIBLE);
        // A pivot of 0.5/0.5 relative to the view itself keeps the icon turning in place rather
        // than swinging around its corner.
        RotateAnimation turn = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(1000L);
        // INFINITE means the animation never stops by itself; it lasts until it is cleared.
        turn.setRepeatCount(Animation.INFINITE);
        launch.swapImage.startAnimation(turn);
    }
}
