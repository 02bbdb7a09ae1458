/*
 * Shows PhotoItem rows in a RecyclerView. onCreateViewHolder inflates a row and caches its three
 * views in a PhotoViewHolder. onBindViewHolder loads the thumbnail through Glide, writes a size
 * label and sets the check image. context, items and actionMode are public fields set from
 * outside; context and items must be assigned before the list asks for counts or rows.
 */
package app.multiphoto.compress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import ads.ConsentHandler;

public final class PhotoAdapter extends RecyclerView.Adapter {

	public Context context;
	public List<PhotoItem> items;
	public ConsentHandler actionMode;

	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
		PhotoItem item = (PhotoItem) items.get(position);

		RequestManager requestManager = Glide.with(context);
		Uri uri = item.uri;
		requestManager.as(Drawable.class).load(uri).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(viewHolder.thumbnail);
		// The label uses MB from 1 MiB up and KB below that, with one decimal: 2,621,440 bytes
		// gives 2.5 MB and 524,288 bytes gives 512.0 KB.
		float sizeMB = ((float) item.size) / (1024 * 1024);
		String sizeStr;
		if(sizeMB >= 1) {
			sizeStr = String.format("%.1f MB", sizeMB);
		} else {
			float sizeKB = ((float) item.size) / 1024;
			sizeStr = String.format("%.1f KB", sizeKB);
		}
		viewHolder.sizeText.setText(sizeStr);
		ImageView checkView = viewHolder.checkbox;
		if(item.selected) {
			checkView.setImageResource(R.drawable.bre_circle_select);
		} else {
			checkView.setImageResource(R.drawable.bre_circle_unselect);
		}
		// New listeners are set on every bind, so a recycled holder always toggles the item now at
		// this position; tapping the row or the checkbox has the same effect.
		viewHolder.itemView.setOnClickListener(new ItemSelectListener(this, (PhotoItem) item, viewHolder, 0));
		checkView.setOnClickListener(new ItemSelectListener(this, (PhotoItem) item, viewHolder, 1));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		PhotoViewHolder holder = new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_multi_photo_compress, parent, false));
		holder.thumbnail = holder.itemView.findViewById(R.id.iv_photo_thumbnail);
		holder.sizeText = holder.itemView.findViewById(R.id.tv_photo_size);
		holder.checkbox = holder.itemView.findViewById(R.id.checkbox_select);
		return holder;
	}
}
