/*
 * Opens the private IntervalCheckerPrefs preferences file once and exposes it through the final
 * prefs field.
 */
package ads.store;

import android.content.Context;
import android.content.SharedPreferences;

public final class IntervalPrefs {

    public final SharedPreferences prefs;

    public IntervalPrefs(Context context) {
        prefs = context.getSharedPreferences("IntervalCheckerPrefs", Context.MODE_PRIVATE);
    }
}
