/*
 * Handles a tap on one image cell. If the cell was bound as selectable, it flips the item's
 * selected flag and shows or hides the check icon. It then adjusts the activity's selected count
 * and byte total and asks the activity to refresh its selection UI.
 */
package app.calbefen.ui;

import android.view.View;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;

/**
 * Per-thumbnail onClick — toggles the selection flag, swaps the check icon, and notifies
 * parent so the global selection count + file size labels refresh.
 */
public final class ImageClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final boolean selectable;
    public final ImageItem item;
    public final ImageViewHolder holder;
    public final int position;

    public ImageClickListener(ImageAdapter adapter, boolean selectable, ImageItem item, ImageViewHolder holder, int position) {
        this.adapter = adapter;
        this.selectable = selectable;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImageAdapter self = adapter;

        if (selectable) {
            // ^= true flips the flag and yields the new value in one step.
            boolean selected = item.selected ^= true;
            if (selected) {
                holder.checkIcon.setImageResource(R.drawable.ic_check_circle_blue);
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }

            CalbeFenAdHandler parent = self.parent.adCallback;
            // Without an ad-handler back-pointer on the GroupAdapter the icon still toggles, but
            // the activity totals stay unchanged.
            if (parent != null) {
                boolean isSelected = item.selected;

                CalbeFenActivity activity = parent.activity;
                ImageGroup group;
                // The size is read from the item at the bound group index and position in the
                // activity's dupGroups.
                group = (ImageGroup) activity.dupGroups.get(self.groupIndex);
                ImageItem groupItem = group.images.get(position);

                if (isSelected) {
                    activity.selectedCount++;
                    activity.selectedSize += groupItem.size;
                } else {
                    activity.selectedCount--;
                    activity.selectedSize -= groupItem.size;
                }
                activity.updateSelectionUi();
            }
        }
    }
}
