/*
 * Looks up the four views of one inflated row once, so each bind reuses them instead of searching
 * the view tree again. It also keeps the adapter that created it, from which the bind code and the
 * switch listener read mode, packageManager and itemClickListener.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;

/**
 * {@link RecyclerView.ViewHolder} for one row of {@code item_app_select},
 * holding the row's views and the owning {@link AppSelectAdapter}.
 */
public final class AppSelectViewHolder extends RecyclerView.ViewHolder {

    public final AppSelectAdapter adapter;
    public final ImageView checkBox;
    public final ImageView icon;
    public final ImageView switchView;
    public final TextView appName;

    public AppSelectViewHolder(AppSelectAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        checkBox = view.findViewById(R.id.cb_select);
        icon = view.findViewById(R.id.im_icon);
        switchView = view.findViewById(R.id.sw_select);
        appName = view.findViewById(R.id.tv_appname);
    }
}
