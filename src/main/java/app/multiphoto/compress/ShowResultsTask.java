/*
 * Runnable with two jobs, picked by kind. Kind 0, posted by LoadImagesTask, copies the loaded
 * photos into the activity's selectedItems, points the adapter at that list and switches the
 * screen between its list layout and its empty layout. Any other kind, started on a background
 * thread by the compress button, passes the chosen photos to
 * MultiPhotoCompressActivity.compressImages.
 */
package app.multiphoto.compress;

import android.view.View;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;

import java.util.ArrayList;
import java.util.List;

public final class ShowResultsTask implements Runnable {

	public final int kind;
	public final MultiPhotoCompressActivity activity;
	public final List items;

	public ShowResultsTask(MultiPhotoCompressActivity activity, ArrayList<PhotoItem> items, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final void run() {
		int len;
		boolean isEmpty;

		switch(kind) {
			case 0:
				activity.animLayout.setVisibility(View.GONE);
				activity.selectedItems.clear();
				activity.selectedItems.addAll(items);
				// The adapter shares the activity's selectedItems list, so later edits to that
				// list appear after the next notify.
				activity.adapter.items = activity.selectedItems;
				activity.adapter.notifyDataSetChanged();
				len = activity.selectedItems.size();
				activity.selectionInfoText.setText(activity.getString(R.string.xx_pictures_selected, new Object[] {Integer.valueOf(len), Integer.valueOf(len)}));
				activity.updateSelectAllState();
				isEmpty = activity.selectedItems.isEmpty();
				// With no photos, the button reads Next Item, which MultiPhotoClickListener kind 0
				// treats as leaving for the process manager.
				if(isEmpty) {
					activity.recyclerView.setVisibility(View.GONE);
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.autoDeleteLayout.setVisibility(View.GONE); // 隐藏自动删除选项
					activity.compressButton.setText("Next Item");
					activity.selectionInfoText.setVisibility(View.GONE);
					activity.selectAllButton.setVisibility(View.GONE);
				} else {
					activity.recyclerView.setVisibility(View.VISIBLE);
					activity.emptyView.setVisibility(View.GONE);
					activity.autoDeleteLayout.setVisibility(View.VISIBLE); // 显示自动删除选项
					activity.compressButton.setText("Compress"); // 保持Compress
					activity.selectionInfoText.setVisibility(View.VISIBLE);
					activity.selectAllButton.setVisibility(View.VISIBLE);
				}
				break;
			default:
				MultiPhotoCompressActivity.compressImages(activity, items);
				break;
		}
	}
}
