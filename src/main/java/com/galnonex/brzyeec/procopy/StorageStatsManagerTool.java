/*
 * Looks up storage usage for one package, keyed by its uid, on the volume that the package's own
 * ApplicationInfo names.
 */
package com.galnonex.brzyeec.procopy;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;

public class StorageStatsManagerTool {
    /**
     * Returns null when the stats service is unavailable, the package is not found or the query
     * throws IOException; other exceptions propagate.
     */
    public static StorageStats queryStorageStats(Context context, String packageName) {
        try {
            StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            if (storageStatsManager != null) {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
                return storageStatsManager.queryStatsForUid(appInfo.storageUuid, appInfo.uid);
            }
        } catch (PackageManager.NameNotFoundException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
