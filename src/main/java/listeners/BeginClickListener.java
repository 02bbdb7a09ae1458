/*
 * Handles clicks on the speaker-clean start screen: every click finishes
 * SpeakerCleanBeginActivity, and in mode 1 the click first launches SpeakerCleanEndActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.galnonex.brzyeec.act.speaker.SpeakerCleanBeginActivity;
import com.galnonex.brzyeec.act.speaker.SpeakerCleanEndActivity;

/** Mode 0 closes the screen; mode 1 starts the clean and closes the screen. */
public final class BeginClickListener implements View.OnClickListener {
    public final SpeakerCleanBeginActivity activity;
    public final int mode;

    public BeginClickListener(SpeakerCleanBeginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Only mode 1 launches the end screen; any other value acts like 0 and just closes.
        if (mode == 1) {
            activity.startActivity(new Intent(activity, SpeakerCleanEndActivity.class));
        }
        // Runs after the optional start, so the end screen opens on top without the begin screen
        // left beneath it.
        activity.finish();
    }
}
