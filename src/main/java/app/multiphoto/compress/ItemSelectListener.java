/*
 * Toggles one photo's selected flag when its row or its checkbox is tapped, swaps the checkbox
 * image to match, and asks the adapter's actionMode, when it is set, to refresh its selection
 * count. PhotoAdapter attaches kind 0 to the row and kind 1 to the checkbox; both branches do the
 * same work.
 */
package app.multiphoto.compress;

import android.view.View;

import com.galnonex.brzyeec.R;

public final class ItemSelectListener implements View.OnClickListener {

	public final int kind;
	public final PhotoAdapter adapter;
	public final PhotoItem item;
	public final PhotoViewHolder holder;

	public ItemSelectListener(PhotoAdapter adapter, PhotoItem item, PhotoViewHolder holder, int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		switch(kind) {
			case 0:
				// This changes the shared PhotoItem itself, so a later rebind of the row draws the
				// same state.
				item.selected = !item.selected;
				if(item.selected) {
					holder.checkbox.setImageResource(R.drawable.bre_circle_select);
				} else {
					holder.checkbox.setImageResource(R.drawable.bre_circle_unselect);
				}
				if(adapter.actionMode != null) {
					adapter.actionMode.updateSelectionCount();
				}
				break;
			default:
				item.selected = !item.selected;
				if(item.selected) {
					holder.checkbox.setImageResource(R.drawable.bre_circle_select);
				} else {
					holder.checkbox.setImageResource(R.drawable.bre_circle_unselect);
				}
				if(adapter.actionMode != null) {
					adapter.actionMode.updateSelectionCount();
				}
				break;
		}
	}
}
