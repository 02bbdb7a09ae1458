package com.galnonex.brzyeec.procopy;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.galnonex.brzyeec.afirst.app.BrzApp;

import java.util.List;

public class UsageTool {
    public static boolean hasUsageAccess() {
        // Access is inferred from the daily query returning a non-empty list over the last 10 hours
        // (36,000,000 ms); without access the query answers an empty list.
        UsageStatsManager usageStatsManager = (UsageStatsManager) BrzApp.appContext.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager == null) {
            return false;
        }
        long endTime = System.currentTimeMillis();
        long beginTime = endTime - 36000000;
        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginTime, endTime);
        return stats != null && !stats.isEmpty();
    }
}
