/*
 * Keeps a one-way switch in SharedPreferences: setFullDialogDisabled writes true and nothing here
 * writes false, so once set it lasts until the app's data is cleared. Both methods are static and
 * take a Context, so the lazily created singleton holds no state.
 */
package policy;

import android.content.Context;

/**
 * Whether the result screen's full dialog may show; the dialog's own "Don't show again" turns it
 * off, kept in prefs "dialog_policy".
 */
public final class DialogPolicy {
    public static DialogPolicy instance;

    public static DialogPolicy getInstance() {
        if (instance == null) {
            instance = new DialogPolicy();
        }
        return instance;
    }

    public static boolean isFullDialogDisabled(Context context) {
        // Defaults to false, so the dialog may show until the switch has been set.
        return context.getSharedPreferences("dialog_policy", Context.MODE_PRIVATE).getBoolean("full_dialog_disabled", false);
    }

    public static void setFullDialogDisabled(Context context) {
        context.getSharedPreferences("dialog_policy", Context.MODE_PRIVATE).edit().putBoolean("full_dialog_disabled", true).apply();
    }
}
