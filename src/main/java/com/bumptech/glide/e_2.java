package com.bumptech.glide;

import android.content.Context;

/** The app's prefs helpers (file "breezy_cleaner_prefs_list") that the shrinker moved under a Glide name. */
public final class e_2 {
    public static int i(Context context, int def, String key) {
        return context.getSharedPreferences("breezy_cleaner_prefs_list", 0).getInt(key, def);
    }

    public static void k(Context context, String key, boolean value) {
        context.getSharedPreferences("breezy_cleaner_prefs_list", 0).edit().putBoolean(key, value).apply();
    }

    public static void l(Context context, int value, String key) {
        context.getSharedPreferences("breezy_cleaner_prefs_list", 0).edit().putInt(key, value).apply();
    }

    /** Stand-in for Guava's MoreObjects.toStringHelper (library fragments in TaskRunnable/AdHolder); no job reaches it. */
    public static strings.ToStringHelper m(Object self) {
        return new strings.ToStringHelper();
    }

    /** Stand-in for Guava's Futures.getDone (library fragment in TaskRunnable tag 8); no job reaches it. */
    public static Object h(java.util.concurrent.Future future) throws java.util.concurrent.ExecutionException {
        return null;
    }
}
