/*
 * A Dialog subclass that only adds a public listener field for the confirm action.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

/** A confirmation dialog: its confirm click (ViewClickListener mode 9) tells the listener, then closes it. */
public class BottomDialog extends Dialog {
    public interface Listener {
        void onConfirm();
    }

    /**
     * Null until a caller sets it.
     */
    public Listener listener;

    public BottomDialog(Context context) {
        super(context);
    }
}
