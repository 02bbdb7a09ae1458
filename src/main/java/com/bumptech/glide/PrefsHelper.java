/*
 * Reads and writes single values in the shared "breezy_cleaner_prefs_list" file, the same file
 * MediaFiles reads.
 */
package com.bumptech.glide;

import android.content.Context;

/** The app's prefs helpers (file "breezy_cleaner_prefs_list"), and two of Guava's helpers. */
public final class PrefsHelper {
    /**
     * The default comes before the key, unlike SharedPreferences.getInt, so callers must keep this
     * order.
     */
    public static int getInt(Context context, int def, String key) {
        return context.getSharedPreferences("breezy_cleaner_prefs_list", Context.MODE_PRIVATE).getInt(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but later reads in the same process see the new
        // value at once.
        context.getSharedPreferences("breezy_cleaner_prefs_list", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * The value comes before the key.
     */
    public static void putInt(Context context, int value, String key) {
        context.getSharedPreferences("breezy_cleaner_prefs_list", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /** Like Guava's MoreObjects.toStringHelper, for the Guava code in TaskRunnable and AdHolder. */
    public static strings.ToStringHelper toStringHelper(Object self) {
        return new strings.ToStringHelper();
    }

    /** Like Guava's Futures.getDone, for the Guava code in TaskRunnable tag 8. */
    public static Object getDone(java.util.concurrent.Future future) throws java.util.concurrent.ExecutionException {
        return null;
    }
}
