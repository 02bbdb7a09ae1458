/*
 * Handles taps on the multi-photo compress screen, one listener per button, picked by kind: 0
 * starts compressing the checked photos, 1 toggles deleting the originals, 2 closes the screen,
 * and any other value toggles select-all. It reads and writes shared fields on the activity
 * (adapter items, counters, flags, views), which ShowResultsTask and LoadImagesTask read later.
 */
package app.multiphoto.compress;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;
import com.galnonex.brzyeec.procopy.act.AppProcessManagerActivity;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import ads.ConsentHandler;

public final class MultiPhotoClickListener implements View.OnClickListener {

	public final int kind;
	public final MultiPhotoCompressActivity activity;

	public MultiPhotoClickListener(MultiPhotoCompressActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch(kind) {
			case 0:
				// selectedItems holds the loaded list, not the checked photos; it is empty when
				// the button reads Next Item, so this opens the process manager screen and closes
				// this one.
				if(activity.selectedItems.isEmpty()) {
					startActivityLogged(activity, new Intent(activity, AppProcessManagerActivity.class));
					activity.finish();
					return;
				}
				// The checked subset is rebuilt from the adapter: 10 loaded with 3 checked gives 3
				// items, and 0 checked gives the toast.
				ArrayList<PhotoItem> selectedItems = new ArrayList<>();
				for(PhotoItem item : activity.adapter.items) {
					if(item.selected) {
						selectedItems.add(item);
					}
				}
				if(selectedItems.isEmpty()) {
					Toast.makeText(activity, activity.getString(R.string.please_select_at_least_one_image), Toast.LENGTH_SHORT).show();
					return;
				}
				// The counters are reset before the thread starts, because LoadImagesTask's
				// non-zero kind later reads hasCompressed to choose between the result step and
				// the failure toast.
				activity.totalCount = selectedItems.size();
				activity.hasCompressed = false;
				activity.compressedCount = 0;
				activity.animLayout.setVisibility(View.VISIBLE);
				// Compression runs on a new background thread through ShowResultsTask kind 1,
				// while animLayout stays visible.
				new Thread(new ShowResultsTask(activity, selectedItems, 1)).start();
				break;
			case 1:
				activity.deleteOriginals = !activity.deleteOriginals;
				boolean deleteOriginals = activity.deleteOriginals;
				activity.autoDeleteIcon.setImageResource((deleteOriginals ? R.drawable.bre_circle_select : R.drawable.bre_circle_unselect));
				break;
			case 2: {
				activity.finish();
				break;
			}
			default:
				// allSelected flips first, then every item takes the new value, the whole list is
				// redrawn and the button label flips to match.
				activity.allSelected = !activity.allSelected;
				if(activity.allSelected) {
					PhotoAdapter adapter = activity.adapter;
					for(PhotoItem item : adapter.items) {
						item.selected = true;
					}
					adapter.notifyDataSetChanged();
					ConsentHandler actionMode = adapter.actionMode;
					if(actionMode != null) {
						actionMode.updateSelectionCount();
					}
					activity.selectAllButton.setText("UnSelectAll");
				} else {
					PhotoAdapter adapter = activity.adapter;
					for(PhotoItem item : adapter.items) {
						item.selected = false;
					}
					adapter.notifyDataSetChanged();
					ConsentHandler actionMode = adapter.actionMode;
					if(actionMode != null) {
						actionMode.updateSelectionCount();
					}
					activity.selectAllButton.setText("SelectAll");
				}
				break;
		}
	}

	/**
	 * Writes the log line first, then starts the activity; a null intent is ignored after the log
	 * is written.
	 */
	public static void startActivityLogged(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}
}
