package app.clean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder. The adapter fills the three view fields after inflating, so they start out null.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
	public ImageView icon;
	public TextView nameView;
	public TextView sizeView;

	public AppViewHolder(View view) {
		super(view);
	}
}
