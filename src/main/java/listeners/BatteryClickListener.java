/*
 * Routes a click on the AMZBattB screen either through the activity's own Back handling or
 * straight to finish(), chosen once by the mode given at construction.
 */
package listeners;

import android.view.View;

import com.galnonex.brzyeec.neact.batt.AMZBattB;

/** Mode 0: back (kept while the overlay shows); any other mode: finish. */
public final class BatteryClickListener implements View.OnClickListener {
    public final AMZBattB activity;
    public final int mode;

    public BatteryClickListener(AMZBattB activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Only mode 0 goes through Back; every other value, negatives included, falls to finish().
        if (mode == 0) {
            activity.onBackPressed();
        } else {
            activity.finish();
        }
    }
}
