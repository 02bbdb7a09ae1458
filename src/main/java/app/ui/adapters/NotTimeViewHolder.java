package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;

/**
 * {@link RecyclerView.ViewHolder} for one row of {@code item_layout_not},
 * holding the row's views and the owning {@link NotTimeAdapter}.
 */
public final class NotTimeViewHolder extends RecyclerView.ViewHolder {

    public final NotTimeAdapter adapter;
    public final ImageView icon;
    public final TextView nameView;
    public final TextView timeView;

    /**
     * Views are looked up once per holder. item_layout_not must contain im_icon, tv_appname and
     * tv_nottime, because findViewById returns null for any that are missing.
     */
    public NotTimeViewHolder(NotTimeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = view.findViewById(R.id.im_icon);
        nameView = view.findViewById(R.id.tv_appname);
        timeView = view.findViewById(R.id.tv_nottime);
    }
}
