/*
 * Binds each image of one duplicate group to a grid cell showing a Glide-loaded, centre-cropped
 * thumbnail, a size label and a check icon. It takes keepFirst and the context from the owning
 * GroupAdapter. Each cell gets a new ImageClickListener that carries whether the cell may be
 * selected, and selection changes reach the activity through that listener.
 */
package app.calbefen.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;

import java.io.File;
import java.util.List;

/**
 * Adapter for the per-group image grid. {@code groupIndex} identifies which group this
 * inner list belongs to so click handlers can map back to the source CalbeFenActivity's
 * dupGroups array when toggling selection.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    public final List<ImageItem> items;
    public final int groupIndex;
    public final GroupAdapter parent;

    public ImageAdapter(GroupAdapter parent, List<ImageItem> items, int groupIndex) {
        this.parent = parent;
        this.items = items;
        this.groupIndex = groupIndex;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // this.parent is the owning GroupAdapter; the plain parent parameter is the ViewGroup,
        // used only as the inflation root.
        View view = LayoutInflater.from(((GroupAdapter) this.parent).context).inflate(R.layout.item_dup_image, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        holder.thumbnail = view.findViewById(R.id.iv_image);
        holder.checkIcon = view.findViewById(R.id.iv_check);
        holder.sizeText = view.findViewById(R.id.tv_size);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageViewHolder self = holder;
        ImageItem item = items.get(position);
        ImageAdapter adp = this;
        GroupAdapter parent = this.parent;

        com.bumptech.glide.RequestManager req = com.bumptech.glide.Glide.with(parent.context);
        req.as(Drawable.class).load(new File(item.path)).centerCrop().into(holder.thumbnail);

        long sizeBytes = item.size;
        // Binary units with one decimal: 1536 bytes gives 1536/1024.0 = 1.5 KB, and 2621440 gives
        // 2.5 MB; String.format uses the default locale, so the separator may be a comma.
        String label = sizeBytes < 1024 ? sizeBytes + " B"
                : sizeBytes < 1024 * 1024 ? String.format("%.1f KB", sizeBytes / 1024.0)
                : String.format("%.1f MB", sizeBytes / 1024.0 / 1024.0);
        holder.sizeText.setText(label);

        // With keepFirst on, the first image of a group cannot be selected
        boolean enable = true;
        // position <= 0 matches only the first cell, so with keepFirst on that image is drawn at
        // half opacity and its listener ignores taps.
        if (parent.keepFirst && position <= 0) {
            enable = false;
        }

        holder.itemView.setAlpha(enable ? 1.0f : 0.5f);

        if (item.selected) {
            holder.checkIcon.setImageResource(R.drawable.ic_check_circle_blue);
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            // A disabled cell uses INVISIBLE rather than GONE, so its icon keeps its space; a
            // disabled cell that is still selected shows the check.
            holder.checkIcon.setVisibility(enable ? View.GONE : View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new ImageClickListener(adp, enable, item, self, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
