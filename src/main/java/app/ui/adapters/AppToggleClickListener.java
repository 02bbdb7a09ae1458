package app.ui.adapters;

import android.view.View;

import com.galnonex.brzyeec.R;

import app.model.AppItem;
import app.notclean.SettingsAppListCallback;

/**
 * {@link View.OnClickListener} for the switch {@code ImageView} of one app
 * row. A {@code toggleable} item flips its {@code selected} flag and reports
 * the holder's adapter position; any other item refreshes the switch image
 * from {@code selected} and reports the bound {@code position}.
 */
public final class AppToggleClickListener implements View.OnClickListener {

    public final AppSelectViewHolder holder;
    public final AppItem item;
    public final int position;

    public AppToggleClickListener(AppSelectViewHolder holder, AppItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppSelectAdapter adapter = holder.adapter;
        if (item.toggleable) {
            // XOR with true flips selected. The switch image is not redrawn here; only the callback
            // is told.
            item.selected ^= true;
            SettingsAppListCallback callback = adapter.itemClickListener;
            if (callback != null) {
                // This reports the holder's current position, which is -1 (NO_POSITION) if the row
                // is no longer in the adapter.
                callback.onItemToggled(holder.getAdapterPosition());
            }
        } else {
            // For non-toggleable items, selected stays unchanged and the image is redrawn from it.
            // The position reported is the one captured at bind time.
            holder.switchView.setImageResource(item.selected ? R.drawable.btn_on : R.drawable.btn_close);
            SettingsAppListCallback callback = adapter.itemClickListener;
            if (callback != null) {
                callback.onItemToggled(position);
            }
        }
    }
}
