/*
 * Binds app entries into rows that show an icon, a name and a time, with both texts taken from the
 * entry's label. The owner sets context, items and packageManager first. onCreateViewHolder gives
 * each row this adapter, and onBindViewHolder reads the package manager back through it.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;

import java.util.List;

import app.model.AppItem;

/**
 * {@link RecyclerView.Adapter} listing apps with a time text. Each item's
 * label has the form {@code name&time}; the two parts fill the name and time
 * views of the row.
 */
public final class NotTimeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AppItem> items;
    public PackageManager packageManager;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotTimeViewHolder viewHolder = (NotTimeViewHolder) holder;
        AppItem item = items.get(position);
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getLabel())) {
            // The label must contain '&'. For "Mail&5 min", parts[0] is "Mail" and the second
            // split yields "5 min". A label without '&' gives a one-element array, and the read of
            // index 1 throws.
            String[] parts = item.getLabel().split("&");
            viewHolder.nameView.setText(parts[0]);
            String[] timeParts = item.getLabel().split("&");
            viewHolder.timeView.setText(timeParts[1]);
        }
        Drawable icon = item.appInfo.loadIcon(viewHolder.adapter.packageManager);
        viewHolder.icon.setImageDrawable(icon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotTimeViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_layout_not, parent, false));
    }
}
