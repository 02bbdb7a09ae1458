/*
 * Does background work for the notification-clean settings screen: it either filters a loaded app
 * list or stores a chosen list as JSON in shared preferences. Kind 0 hands the filtered list back
 * to the activity's handler, wrapped in a TaskRunnable of kind 3. Kinds 1 and above write the list
 * under the same preference key.
 */
package app.notclean;

import com.galnonex.brzyeec.notclean.act.NotificationCleanSettingActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.AppItem;
import app.model.AppListData;
import app.storage.Logger2;

public final class AppListSaveRunnable implements Runnable {
    public final int kind;
    public final NotificationCleanSettingActivity activity;
    public final List items;

    public AppListSaveRunnable(NotificationCleanSettingActivity notificationCleanSettingActivity, List list, int kind) {
        this.kind = kind;
        this.activity = notificationCleanSettingActivity;
        this.items = list;
    }

    // Kind 0 drops this app's own entries and posts the rest back; other kinds store the list.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ArrayList keptApps = new ArrayList();
                for (Object element : items) {
                    AppItem item = (AppItem) element;
                    // The match is by substring, so any package whose name merely contains this
                    // prefix is dropped as well.
                    if (!item.getPackageName().contains("com.galnonex.brzyeec")) {
                        keptApps.add(item);
                    }
                }
                activity.handler.post(new android.support.v4.media.TaskRunnable(3, this, keptApps));
                return;
            case 1:
                // apply writes asynchronously, and a later save under the same key replaces this
                // one.
                Logger2.prefs.edit().putString("br_list_app_clean_notification", Logger2.gson.toJson(new AppListData(items))).apply();
                return;
            default:
                Logger2.prefs.edit().putString("br_list_app_clean_notification", Logger2.gson.toJson(new AppListData(items))).apply();
                return;
        }
    }
}
