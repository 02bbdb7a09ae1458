/*
 * Builds the list of installed non-system apps on AsyncTask's background thread and passes it to
 * the listener on the main thread. Each app's label is loaded while the list is built.
 */
package app.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.model.AppItem;

/** Loads the installed non-system apps as AppItems off the main thread. */
public final class LoadTask extends AsyncTask<Void, Void, List> {
    public final Context context;
    public final AppListListener listener;

    public LoadTask(Context context, AppListListener listener) {
        // Holds the application context rather than the caller's, so a running task does not keep
        // an activity alive.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected List doInBackground(Void... voids) {
        PackageManager packageManager = context.getPackageManager();
        List<AppItem> items = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // Only apps without FLAG_SYSTEM are kept, so preinstalled system apps never appear.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                items.add(new AppItem(info, String.valueOf(info.loadLabel(packageManager))));
            }
        }
        return items;
    }

    @Override
    protected void onPostExecute(List list) {
        // AsyncTask calls this on the main thread once loading ends. It is not called if the task
        // is cancelled.
        listener.onAppsLoaded(list);
    }
}
