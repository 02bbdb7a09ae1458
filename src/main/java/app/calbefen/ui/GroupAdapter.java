package app.calbefen.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;

import java.util.List;

/**
 * Top-level RecyclerView adapter — one row per duplicate group, each holding an inner
 * 3-column image grid (one {@link ImageAdapter} per group). Side-effects: the icon
 * checkIcon click toggles {@code item.selected} and recomputes the global selection
 * metrics on the active CalbeFenActivity (via CalbeFenAdHandler back-pointer).
 */
public final class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {

    /**
     * context, groups and adCallback must be assigned before the adapter is attached; the
     * constructor sets none of them.
     */
    public Context context;
    public List<ImageGroup> groups;
    /**
     * When true, each group's first image is disabled; select-all sets it before notifying.
     */
    public boolean keepFirst;
    public CalbeFenAdHandler adCallback;

    public GroupAdapter() {

    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dup_image_group, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        holder.numberText = view.findViewById(R.id.tv_group_number);
        holder.imageList = view.findViewById(R.id.rv_images);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        GroupViewHolder self = holder;
        ImageGroup group = groups.get(position);
        GroupAdapter parent = this;

        // Rows are numbered from 1 with two digits: position 0 shows 01, position 11 shows 12.
        self.numberText.setText(String.format("%02d", position + 1));

        // A new layout manager and ImageAdapter are built on every bind, so recycled rows never
        // keep a previous group's grid.
        GridLayoutManager gridLayout = new GridLayoutManager(context, 3);

        gridLayout.setSpanSizeLookup(new GridSpanLookup());

        holder.imageList.setLayoutManager(gridLayout);
        // position is passed as groupIndex, so groups must be in the same order as the activity's
        // dupGroups.
        holder.imageList.setAdapter(new ImageAdapter(parent, group.images, position));
    }

    @Override
    public final int getItemCount() {
        return groups.size();
    }

}
