/*
 * Sorts usage stats by last use time, newest first. The owner and mode fields are stored but not
 * read by compare.
 */
package app.common;

import android.app.usage.UsageStats;

import java.util.Comparator;

/**
 * Orders usage stats with the most recently used app first. The owner (the screen that sorts) and
 * the mode (1 junk clean, 2 safe tab) do not change the order.
 */
public final class RecentUsageComparator implements Comparator<UsageStats> {
    public final Object owner;
    public final int mode;

    public RecentUsageComparator(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final int compare(UsageStats a, UsageStats b) {
        // Arguments are swapped to give descending order. If b was used at 200 and a at 100, the
        // result is positive and a sorts after b; equal times give 0.
        return Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed());
    }
}
