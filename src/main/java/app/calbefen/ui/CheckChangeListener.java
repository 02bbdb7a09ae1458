package app.calbefen.ui;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;
import com.galnonex.brzyeec.notclean.act.NotificationCleanSettingActivity;

import java.util.ArrayList;

/**
 * Checked-change listener shared by CalbeFenActivity (kind=0) and
 * NotificationCleanSettingActivity (any other kind).
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final AppCompatActivity activity;

    public CheckChangeListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // kind picks the host activity; a kind that doesn't match the activity'settings type makes the
        // cast below throw ClassCastException.
        switch (kind) {
            case 0: {
                CalbeFenActivity dup = (CalbeFenActivity) activity;
                dup.keepBest = isChecked;
                // Counters are reset and rebuilt from scratch, so toggling twice never
                // double-counts. For a group sized 10, 20 and 30 with select-all on, count is 2
                // and size 50.
                dup.selectedCount = 0;
                dup.selectedSize = 0L;
                for (ImageGroup group : (ArrayList<ImageGroup>) dup.dupGroups) {
                    for (ImageItem item : group.images) {
                        // Every item is cleared first, so turning select-all off leaves nothing
                        // selected.
                        item.selected = false;
                        // Select every image of the group except the first one
                        if (dup.keepBest && group.images.indexOf(item) > 0) {
                            item.selected = true;
                            dup.selectedCount++;
                            dup.selectedSize += item.size;
                        }
                    }
                }
                GroupAdapter adapter = dup.adapter;
                // keepFirst must be set before notifying, so the rebound grids disable each
                // group'settings first image.
                adapter.keepFirst = dup.keepBest;
                adapter.notifyDataSetChanged();
                dup.updateSelectionUi();
                dup.adapter.notifyDataSetChanged();
                break;
            }
            default:
                NotificationCleanSettingActivity settings = (NotificationCleanSettingActivity) activity;

                // Until the user has toggled, the change only goes to allAppsSwitch and
                // setAllChecked is skipped.
                if (!settings.userToggled) {
                    settings.allAppsSwitch.setChecked(isChecked);
                    return;
                }

                settings.setAllChecked(isChecked);
                break;
        }
    }
}
