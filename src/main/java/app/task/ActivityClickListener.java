/*
 * Closes its activity on click, either directly or through the back action.
 */
package app.task;

import android.app.Activity;
import android.view.View;

/** Mode 0 finishes the activity; any other mode acts as back. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public ActivityClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.finish();
        } else {
            // Runs the activity's own back handling, which may do more than finish.
            activity.onBackPressed();
        }
    }
}
