/*
 * Sets up the settings screen's app list once the saved selection is known. It stores the
 * selection on the activity, builds an AppSelectAdapter in mode 2 over the activity's appItems,
 * attaches it to the recycler view, and then starts a LoadTask on the thread pool to fetch the app
 * list. Two separate SettingsAppListCallback instances serve as the adapter's click listener and
 * the task's load listener.
 */
package app.notclean;

import android.os.AsyncTask;

import app.loader.LoadTask;
import app.task.TaskRunner;
import app.ui.adapters.AppSelectAdapter;

import com.galnonex.brzyeec.notclean.act.NotificationCleanSettingActivity;

import java.util.ArrayList;
import java.util.List;

public final class SettingsLoadRunnable implements Runnable {
    public final TaskRunner host;
    public final List apps;

    public SettingsLoadRunnable(TaskRunner taskRunner, List list) {
        this.host = taskRunner;
        this.apps = list;
    }

    @Override
    public final void run() {
        TaskRunner host = this.host;
        NotificationCleanSettingActivity notificationCleanSettingActivity = (NotificationCleanSettingActivity)((TaskRunner) host).target;
        // The given list is stored itself, not a copy, so toggles in SettingsAppListCallback
        // change it directly.
        notificationCleanSettingActivity.selectedApps = apps;
        ArrayList arrayList = notificationCleanSettingActivity.appItems;
        SettingsAppListCallback itemCallback = new SettingsAppListCallback(this);
        AppSelectAdapter adapter = new AppSelectAdapter();
        // The adapter shares the activity's appItems list, so a toggle written to appItems shows
        // once notifyItemChanged is called.
        adapter.items = arrayList;
        adapter.context = notificationCleanSettingActivity;
        adapter.mode = 2;
        adapter.packageManager = notificationCleanSettingActivity.getPackageManager();
        adapter.itemClickListener = itemCallback;
        // The adapter is stored on the activity before any tap can arrive, because the click
        // callback reads host.adapter.
        notificationCleanSettingActivity.adapter = adapter;
        notificationCleanSettingActivity.appRecyclerView.setAdapter(adapter);
        ((NotificationCleanSettingActivity)((TaskRunner) host).target).appRecyclerView.setHasFixedSize(true);
        SettingsAppListCallback loadCallback = new SettingsAppListCallback(this);
        LoadTask task = new LoadTask(notificationCleanSettingActivity, loadCallback);
        // THREAD_POOL_EXECUTOR runs the load in parallel with other AsyncTasks instead of queuing
        // it on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
