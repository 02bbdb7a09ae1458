/*
 * Holds one photo row's views; the three fields start null and PhotoAdapter.onCreateViewHolder
 * fills them right after construction.
 */
package app.multiphoto.compress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {

	public ImageView thumbnail;
	public TextView sizeText;
	public ImageView checkbox;

	public PhotoViewHolder(View view) {
		super(view);
	}
}
