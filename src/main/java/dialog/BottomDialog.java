package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.events.ViewClickListener;

/** A confirmation dialog: its button tells the listener, then closes. */
public class BottomDialog extends Dialog {
    public interface Listener {
        void onConfirm();
    }

    public final Listener listener;

    public BottomDialog(Context context, String message, Listener listener) {
        super(context);
        this.listener = listener;
        TextView confirm = new TextView(context);
        confirm.setText(message);
        confirm.setPadding(48, 48, 48, 48);
        confirm.setOnClickListener(new ViewClickListener(this, 9));
        setContentView(confirm);
    }
}
