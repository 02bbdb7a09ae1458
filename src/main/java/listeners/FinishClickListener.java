/*
 * Handles clicks on the speaker-clean finish screen: it may open a follow-up tool, then always
 * finishes SpeakerCleanFinishActivity, so the finish screen is never left under the next screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;
import com.galnonex.brzyeec.act.speaker.SpeakerCleanFinishActivity;
import com.galnonex.brzyeec.procopy.act.AppProcessManagerActivity;

/** Mode 0 closes the screen; 1 and 2 open the process manager; 3 opens the similar-photo scan. */
public final class FinishClickListener implements View.OnClickListener {
    public final SpeakerCleanFinishActivity activity;
    public final int mode;

    public FinishClickListener(SpeakerCleanFinishActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Modes 1 and 2 share one target; mode 0 and any value not listed open nothing and only
        // close.
        if (mode == 1 || mode == 2) {
            activity.startActivity(new Intent(activity, AppProcessManagerActivity.class));
        } else if (mode == 3) {
            activity.startActivity(new Intent(activity, CalbeFenActivity.class));
        }
        // Runs for every mode, after the optional start.
        activity.finish();
    }
}
