/*
 * Builds lists of AppElement entries for user-installed apps, with display names, icons, storage
 * sizes and last-use times. Both list builders share a package-to-name map stored as JSON under
 * the cache key "app.name.cache". Each reads the map first, fills in missing names through
 * AppUtils, and writes the whole map back after its loop, so a name resolved once is reused on
 * later calls. Usage and storage figures are gathered only when UsageTool reports usage access;
 * otherwise they stay zero.
 */
package com.galnonex.brzyeec.procopy;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProcessTool {
    /**
     * Gathers every package that has a launcher activity and keeps only those with neither system
     * flag whose first signing certificate differs from the platform's. A package whose info can
     * no longer be found is skipped with a stack trace, and the rest of the list is still built.
     */
    public static ArrayList<AppElement> getLaunchableApps(boolean isSystem) {
        PackageInfo platformInfo;
        PackageManager pm = BrzApp.appContext.getPackageManager();
        ArrayList<AppElement> launchableApps = new ArrayList<>();
        try {
            // Signatures are requested so the platform's can be compared below. If this is
            // null, the signature check never excludes an app.
            platformInfo = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            platformInfo = null;
        }
        // This is checked once, so the usage map and the per-app storage queries below are either
        // both filled or both skipped.
        boolean usageAccess = UsageTool.hasUsageAccess();
        Map<String, UsageStats> usageTimeMap = new HashMap<>();
        if (usageAccess) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) BrzApp.appContext.getSystemService(Context.USAGE_STATS_SERVICE);
            long endTime = System.currentTimeMillis();
            long startTime = 0;
            // The aggregate from epoch to now seeds the map. The interval queries then overwrite
            // entries that have a positive last-use time. Yearly runs last, so a package present
            // in the yearly results keeps that record.
            usageTimeMap = usageStatsManager.queryAndAggregateUsageStats(0L, endTime);
            int[] intervals = {UsageStatsManager.INTERVAL_DAILY, UsageStatsManager.INTERVAL_WEEKLY,
                    UsageStatsManager.INTERVAL_MONTHLY, UsageStatsManager.INTERVAL_YEARLY};
            int length = intervals.length;
            for (int i = 0; i < length; i++) {
                int interval = intervals[i];
                List<UsageStats> usageStats = usageStatsManager.queryUsageStats(interval, startTime, endTime);
                for (UsageStats usageStat : usageStats) {
                    if (usageStat.getLastTimeUsed() > 0) {
                        usageTimeMap.put(usageStat.getPackageName(), usageStat);
                    }
                }
            }
        }
        Map<String, String> pkgMap;
        String pkgMapStr = CacheUtils.get("app.name.cache");
        // A missing cache and unparsable JSON both start from an empty map, so the names are
        // simply resolved again.
        if (TextUtils.isEmpty(pkgMapStr)) {
            pkgMap = new HashMap<>();
        } else {
            try {
                pkgMap = GsonUtils.fromJson(pkgMapStr, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } catch (JsonParseException e) {
                pkgMap = new HashMap<>();
            }
        }
        // A set is used because an app with several launcher activities resolves once per activity
        // but must appear only once. If the query fails, the set stays empty and an empty list is
        // returned.
        HashSet<String> packages = new HashSet<>();
        try {
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> resolves = pm.queryIntentActivities(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolve : resolves) {
                packages.add(resolve.activityInfo.packageName);
            }
        } catch (Exception ignored) {
        }
        for (String app : packages) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(app, 0);
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo.sourceDir != null) {
                    String label = pkgMap.get(applicationInfo.packageName);
                    if (TextUtils.isEmpty(label)) {
                        label = AppUtils.getAppName(applicationInfo.packageName);
                        // The name is stored even when it is empty; a later call then finds it
                        // empty and resolves it again.
                        pkgMap.put(applicationInfo.packageName, label);
                    }
                    PackageInfo appPackageInfo = null;
                    try {
                        appPackageInfo = pm.getPackageInfo(applicationInfo.packageName, PackageManager.GET_SIGNATURES);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    boolean isSystemApp = true;
                    // Either FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP marks the app as system.
                    if ((applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                        isSystemApp = false;
                    }
                    Signature[] signatures = appPackageInfo != null ? appPackageInfo.signatures : null;
                    // Only the first certificate on each side is compared. A missing signature
                    // array on either side counts as not platform-signed.
                    boolean platformSigned = (platformInfo == null || signatures == null || platformInfo.signatures == null) ? false : platformInfo.signatures[0].equals(signatures[0]);
                    if (((isSystem && !isSystemApp) || (!isSystem && !isSystemApp)) && !platformSigned) {
                        long dataSize = 0;
                        long cacheSize = 0;
                        long lastTimeUsed = 0;
                        if (usageAccess) {
                            // StorageStats exists only from API 26; on older releases the size and
                            // cache size stay zero.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                StorageStats storageStats = queryStorageStats(BrzApp.appContext, applicationInfo.packageName);
                                if (storageStats != null) {
                                    cacheSize = storageStats.getCacheBytes();
                                    // The total sums APK, cache and data bytes. For example, a 40
                                    // MB app with 3 MB of cache and 12 MB of data gives 55 MB, and
                                    // the cache size is kept separately as 3 MB.
                                    dataSize = storageStats.getAppBytes() + storageStats.getCacheBytes() + storageStats.getDataBytes();
                                }
                            }
                            UsageStats appUsage = usageTimeMap.get(applicationInfo.packageName);
                            if (appUsage != null) {
                                lastTimeUsed = appUsage.getLastTimeUsed();
                            }
                        }
                        String appLabel = label == null ? applicationInfo.packageName : label;
                        AppElement appElement = new AppElement(appLabel, pm.getApplicationIcon(applicationInfo), applicationInfo.sourceDir, applicationInfo.packageName, dataSize, lastTimeUsed, false, lastTimeUsed);
                        appElement.setCacheSize(cacheSize);
                        launchableApps.add(appElement);
                    }
                }
            } catch (PackageManager.NameNotFoundException notFound) {
                notFound.printStackTrace();
            }
        }
        // The map, including names resolved during this call, replaces the cached JSON as a whole.
        String pkgMapStrNew = GsonUtils.toJson(pkgMap);
        CacheUtils.put("app.name.cache", pkgMapStrNew);
        return launchableApps;
    }

    /**
     * This is a shared type token, so Gson builds a HashMap<String, String> from the cached JSON
     * without creating a new anonymous subclass on each call.
     */
    private static final TypeToken<HashMap<String, String>> STRING_MAP_TYPE = new TypeToken<HashMap<String, String>>() {
    };

    /**
     * Scans the installed-applications list and skips this app itself, system apps, updated system
     * apps and apps flagged as stopped. No launcher activity is needed, usage covers only the last
     * day, and every entry is marked as running. Each step is guarded, so a failure leaves a field
     * at its default or skips one app without ending the scan.
     */
    public static List<AppElement> getInstalledApps(Context context) {
        if (context == null) {
            return Collections.emptyList();
        }
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> installedApps;
        try {
            // The query includes packages that are uninstalled but still retained, and disabled
            // components. A failed or empty query returns an empty list.
            installedApps = pm.getInstalledApplications(
                    PackageManager.MATCH_UNINSTALLED_PACKAGES | PackageManager.MATCH_DISABLED_COMPONENTS);
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
        if (installedApps == null || installedApps.isEmpty()) {
            return Collections.emptyList();
        }
        // Only the first 100 installed entries are examined, so at most 100 apps come back, and
        // fewer after filtering. With 250 installed apps, entries 100 to 249 are never looked at.
        int fetchCount = Math.min(installedApps.size(), 100);
        List<AppElement> result = new ArrayList<>(fetchCount);
        boolean hasUsageAccess = UsageTool.hasUsageAccess();
        Map<String, UsageStats> usageMap = new HashMap<>();
        if (hasUsageAccess) {
            try {
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                if (usm != null) {
                    long end = System.currentTimeMillis();
                    // 86,400,000 ms is 24 hours, so only apps used within the last day get a
                    // nonzero last-use time.
                    long begin = end - 86400000L;
                    List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, begin, end);
                    if (stats != null) {
                        for (UsageStats s : stats) {
                            if (s != null && s.getLastTimeUsed() > 0L) {
                                usageMap.put(s.getPackageName(), s);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map<String, String> pkgNameMap = new HashMap<>();
        try {
            String pkgMapStr = CacheUtils.get("app.name.cache");
            // Content of five characters or fewer after trimming, such as "{}", is not parsed. A
            // parse failure is caught and leaves the map empty.
            if (!TextUtils.isEmpty(pkgMapStr) && pkgMapStr.trim().length() > 5) {
                Map<String, String> cached = GsonUtils.fromJson(pkgMapStr, STRING_MAP_TYPE.getType());
                if (cached != null) {
                    pkgNameMap = cached;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < fetchCount; i++) {
            ApplicationInfo appInfo = installedApps.get(i);
            if (appInfo == null || appInfo.sourceDir == null || appInfo.packageName.equals(context.getPackageName())) {
                continue;
            }
            boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            boolean isUpdatedSystemApp = (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            boolean isStopped = (appInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0;
            if (isSystemApp || isUpdatedSystemApp || isStopped) {
                continue;
            }
            try {
                String appName = pkgNameMap.get(appInfo.packageName);
                if (TextUtils.isEmpty(appName)) {
                    appName = AppUtils.getAppName(appInfo.packageName);
                    // Unlike getLaunchableApps, this method caches only non-empty names.
                    if (!TextUtils.isEmpty(appName)) {
                        pkgNameMap.put(appInfo.packageName, appName);
                    }
                }
                Drawable icon = null;
                try {
                    // If the icon fails to load, the app stays in the list with a null icon.
                    icon = pm.getApplicationIcon(appInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long lastUseTime = 0;
                long size = 0;
                long cacheSize = 0;
                if (hasUsageAccess) {
                    UsageStats usage = usageMap.get(appInfo.packageName);
                    if (usage != null) {
                        lastUseTime = usage.getLastTimeUsed();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            StorageStats stats = queryStorageStats(context, appInfo.packageName);
                            if (stats != null) {
                                cacheSize = stats.getCacheBytes();
                                size = stats.getAppBytes() + stats.getCacheBytes() + stats.getDataBytes();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                String displayName = appName != null ? appName : appInfo.packageName;
                AppElement item = new AppElement(displayName, icon, appInfo.sourceDir, appInfo.packageName, size, lastUseTime, false, lastUseTime);
                item.setCacheSize(cacheSize);
                item.setRunning(true);
                result.add(item);
                if (result.size() >= 100) {
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            String pkgMapStrNew = GsonUtils.toJson(pkgNameMap);
            // An empty serialization is not written, so the stored map is not replaced with
            // nothing.
            if (!TextUtils.isEmpty(pkgMapStrNew)) {
                CacheUtils.put("app.name.cache", pkgMapStrNew);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @RequiresApi
    public static StorageStats queryStorageStats(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }
        try {
            StorageStatsManager ssm = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            if (ssm == null || sm == null) {
                return null;
            }
            int uid;
            try {
                // GET_UNINSTALLED_PACKAGES lets the lookup also find packages that were removed
                // but still have retained data.
                uid = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES).uid;
            } catch (Exception e) {
                return null;
            }
            if (uid < 0) {
                return null;
            }
            try {
                return ssm.queryStatsForUid(StorageManager.UUID_DEFAULT, uid);
            } catch (Exception defaultUuidFailure) {
                List<StorageVolume> volumes = sm.getStorageVolumes();
                if (volumes != null) {
                    for (StorageVolume volume : volumes) {
                        String uuidStr = volume.getUuid();
                        // Volume identifiers that do not match the full hyphenated pattern are
                        // skipped before they are converted.
                        if (uuidStr != null && isValidUUID(uuidStr)) {
                            try {
                                UUID volUuid = UUID.fromString(uuidStr);
                                return ssm.queryStatsForUid(volUuid, uid);
                            } catch (Exception ignore) {
                                // 尝试下一个卷
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isValidUUID(String uuidStr) {
        if (uuidStr == null) {
            return false;
        }
        // Requires 8-4-4-4-12 hex groups, a version digit from 1 to 5 and a variant digit of 8, 9,
        // a or b. For example, "123e4567-e89b-12d3-a456-426614174000" passes, while a short
        // identifier such as "1A2B-3C4D" fails.
        String uuidRegex = "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[1-5][0-9a-fA-F]{3}-[89abAB][0-9a-fA-F]{3}-[0-9a-fA-F]{12}$";
        return uuidStr.matches(uuidRegex);
    }
}
