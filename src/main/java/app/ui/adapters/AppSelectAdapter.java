/*
 * Binds a list of app entries into rows that show the app's label, icon and a selection image,
 * with mode choosing whether the check box, the switch or neither is visible. The owner sets
 * context, items, packageManager, mode and itemClickListener before the list is shown.
 * onCreateViewHolder gives each row this adapter, and onBindViewHolder wires a switch listener and
 * a row listener whose clicks both end in itemClickListener.onItemToggled.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;

import java.util.List;

import app.model.AppItem;
import app.notclean.SettingsAppListCallback;
import app.ui.handlers.MultiActionClickListener;

/**
 * {@link RecyclerView.Adapter} listing installed apps with a selection
 * control. {@code mode} picks the control: 1 shows the check box, 2 shows the
 * switch, 3 hides both. Clicks are reported to {@code itemClickListener}.
 */
public final class AppSelectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AppItem> items;
    public PackageManager packageManager;
    /**
     * Only 1, 2 and 3 change visibility; any other value leaves both controls as the recycled row
     * last had them.
     */
    public int mode;
    public SettingsAppListCallback itemClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppSelectViewHolder viewHolder = (AppSelectViewHolder) holder;
        AppItem item = items.get(position);
        // A null entry keeps the row's old views but still gets the row click listener below.
        if (item != null) {
            AppSelectAdapter owner = viewHolder.adapter;
            if (owner.mode == 1) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.switchView.setVisibility(View.GONE);
            } else if (owner.mode == 2) {
                viewHolder.switchView.setVisibility(View.VISIBLE);
                viewHolder.checkBox.setVisibility(View.GONE);
            } else if (owner.mode == 3) {
                viewHolder.switchView.setVisibility(View.GONE);
                viewHolder.checkBox.setVisibility(View.GONE);
            }
            // An empty label leaves the text from whatever row this view last showed.
            if (!TextUtils.isEmpty(item.getLabel())) {
                viewHolder.appName.setText(item.getLabel());
            }
            Drawable icon = item.appInfo.loadIcon(owner.packageManager);
            viewHolder.icon.setImageDrawable(icon);
            // Both images are set from selected whatever the mode, so switching mode needs no
            // rebind of the image state.
            viewHolder.checkBox.setImageResource(item.selected ? R.drawable.btn_on : R.drawable.btn_close);
            viewHolder.switchView.setImageResource(item.selected ? R.drawable.btn_on : R.drawable.btn_close);
            // A fresh listener per bind captures this position, which it reports when the item is
            // not toggleable.
            viewHolder.switchView.setOnClickListener(new AppToggleClickListener(viewHolder, item, position));
        }
        // Action 3 takes the default branch of MultiActionClickListener, which reports the
        // holder's current adapter position rather than the bound one.
        holder.itemView.setOnClickListener(new MultiActionClickListener(3, this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppSelectViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_app_select, parent, false));
    }
}
