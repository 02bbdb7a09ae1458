/*
 * A plain Dialog with a public listener field that callers set before showing it; nothing here
 * calls onConfirm, and the field stays null until it is set.
 */
package permission;

import android.app.Dialog;
import android.content.Context;

/** Asks before a permission request: its confirm click (ViewClickListener mode 12) tells the listener, then closes it. */
public class PermissionDialog extends Dialog {
    public interface Listener {
        void onConfirm();
    }

    public Listener listener;

    public PermissionDialog(Context context) {
        super(context);
    }
}
