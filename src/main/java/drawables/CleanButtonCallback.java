/*
 * Relays redraw and scheduling requests to activity.cleanButton, so an animated drawable attached
 * to that view redraws and schedules its frames through the view.
 */
package drawables;

import android.graphics.drawable.Drawable;

import com.galnonex.brzyeec.neact.spk.AMZSpeakerB;

/** Forwards the clean button background's drawable callbacks to the button itself. */
public final class CleanButtonCallback implements Drawable.Callback {
    public final AMZSpeakerB activity;

    public CleanButtonCallback(AMZSpeakerB activity) {
        this.activity = activity;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Invalidates the whole button, not just the drawable's bounds. cleanButton must already
        // be set when the drawable calls back.
        activity.cleanButton.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        activity.cleanButton.scheduleDrawable(who, what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        activity.cleanButton.unscheduleDrawable(who, what);
    }
}
