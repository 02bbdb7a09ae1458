/*
 * Connects the settings screen's app list to its saved selection. A loaded app list goes to a
 * background AppListSaveRunnable of kind 0 for filtering. A tap toggles one item, updates
 * selectedApps, saves a copy of it through a kind 1 runnable on a new thread, and syncs the
 * select-all switch. The activity is looked up each time through the owning SettingsLoadRunnable's
 * TaskRunner target.
 */
package app.notclean;

import com.galnonex.brzyeec.notclean.act.NotificationCleanSettingActivity;

import java.util.ArrayList;
import java.util.List;

import app.loader.AppListListener;
import app.model.AppItem;
import app.task.TaskRunner;

public final class SettingsAppListCallback implements AppListListener {
    public final SettingsLoadRunnable owner;

    public SettingsAppListCallback(SettingsLoadRunnable settingsLoadRunnable) {
        this.owner = settingsLoadRunnable;
    }

    @Override
    public final void onAppsLoaded(List list) {
        NotificationCleanSettingActivity host = (NotificationCleanSettingActivity)((TaskRunner) this.owner.host).target;
        new Thread(new AppListSaveRunnable(host, list, 0)).start();
    }


    public final void onItemToggled(int position) {

        NotificationCleanSettingActivity host = (NotificationCleanSettingActivity)((TaskRunner) this.owner.host).target;
        host.userToggled = false;
        // userToggled is cleared on every tap before the range check. An out-of-range position
        // changes nothing else.
        if (position >= 0 && position < host.appItems.size()) {

            AppItem item = (AppItem) host.appItems.get(position);

            boolean toggled = !item.selected;

            item.selected = toggled;
            host.appItems.set(position, item);
            host.adapter.notifyItemChanged(position);

            // selectedApps holds package names and gets no duplicates from here, because both add
            // and remove are guarded by contains.
            String packageName = item.getPackageName();
            if (toggled) {
                if (!host.selectedApps.contains(packageName)) {
                    host.selectedApps.add(packageName);
                }
            } else {
                if (host.selectedApps.contains(packageName)) {
                    host.selectedApps.remove(packageName);
                }
            }

            // A copy is handed to the background thread, so later taps that change selectedApps do
            // not alter the list being saved.
            List<String> updatedList = new ArrayList<>(host.selectedApps);
            new Thread(new AppListSaveRunnable(host, updatedList, 1)).start();

            // After a select, the switch turns on only if every item is selected, so 5 of 6
            // selected leaves it off. Any deselect turns it off.
            if (toggled) {
                for (Object element : host.appItems) {
                    if (!((AppItem) element).selected) {
                        host.allAppsSwitch.setChecked(false);
                        return;
                    }
                }
                host.allAppsSwitch.setChecked(true);
            } else {
                host.allAppsSwitch.setChecked(false);
            }

        } else {
            host.getClass();
        }
    }
}
