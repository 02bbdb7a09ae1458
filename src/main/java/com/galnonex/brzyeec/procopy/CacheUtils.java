/*
 * Stores and reads string values in the private SharedPreferences file app_cache through the
 * application context.
 */
package com.galnonex.brzyeec.procopy;

import android.content.Context;

import com.galnonex.brzyeec.afirst.app.BrzApp;

public class CacheUtils {

    public static void put(String key, String value) {
        // apply writes in the background, but a get in the same process right after it already
        // sees the new value in memory.
        BrzApp.appContext
                .getSharedPreferences("app_cache", Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

    public static String get(String key) {
        // Returns null for a key that was never put.
        return BrzApp.appContext
                .getSharedPreferences("app_cache", Context.MODE_PRIVATE)
                .getString(key, null);

    }

}
