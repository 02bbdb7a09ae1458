package permission;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.events.ViewClickListener;

/** Asks before a permission request: its button tells the listener, then closes. */
public class PermissionDialog extends Dialog {
    public interface Listener {
        void onConfirm();
    }

    public final Listener listener;

    public PermissionDialog(Context context, String message, Listener listener) {
        super(context);
        this.listener = listener;
        TextView confirm = new TextView(context);
        confirm.setText(message);
        confirm.setPadding(48, 48, 48, 48);
        confirm.setOnClickListener(new ViewClickListener(this, 12));
        setContentView(confirm);
    }
}
