/*
 * Stores the app's preferences, with lists kept as Gson JSON strings. Every method reads the
 * static prefs, so init must run first or they throw a NullPointerException.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's preferences store ("br_*" keys), set up once by {@link #init(Context)}.
 */
public final class Logger2 {
    public static SharedPreferences prefs;
    public static final Gson gson = new Gson();

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("br_app_prefs", Context.MODE_PRIVATE);
        // The first run time is written only once and survives later inits.
        if (prefs.getLong("br_key_first_run_time", 0) == 0) {
            prefs.edit().putLong("br_key_first_run_time", System.currentTimeMillis()).apply();
        }
    }

    /** Days the phone has been protected: 1 on the day of the first run, then one more each day. */
    public static int getProtectDays() {
        // A missing time defaults to now, which makes the result 1.
        long first = prefs.getLong("br_key_first_run_time", System.currentTimeMillis());
        // Counts whole 24-hour spans, not calendar days. A first run 90,000,000 ms ago gives
        // 90,000,000/86,400,000 = 1, plus 1, so 2.
        return (int) ((System.currentTimeMillis() - first) / 86_400_000L) + 1;
    }

    /** A copy the caller may change and store back. */
    public static Set<String> getUsedNotifications() {
        // A set returned by SharedPreferences should not be changed, so callers get a HashSet
        // copy.
        return new HashSet<>(prefs.getStringSet("br_key_used_notifications", new HashSet<>()));
    }

    /** Packages whose notifications are cleaned: the "list" of the stored AppListData. */
    public static List getNotificationItems() {
        String json = prefs.getString("br_list_app_clean_notification", null);
        // Parsed as a generic Map, so "list" comes back as a list of strings.
        Object list = json == null ? null : gson.fromJson(json, Map.class).get("list");
        // A missing key or a value that is not a list gives an empty list.
        return list instanceof List ? new ArrayList((List) list) : new ArrayList();
    }

    /** Cleaned notifications ("pkg&time" entries). */
    public static void saveList(List entries) {
        // Overwrites the whole stored list on each save.
        prefs.edit().putString("br_list_cleaned_notifications", gson.toJson(entries)).apply();
    }

    public static List getSavedList() {
        String json = prefs.getString("br_list_cleaned_notifications", null);
        // Parsed into a raw ArrayList, and an empty list comes back when nothing is stored.
        return json == null ? new ArrayList() : gson.fromJson(json, ArrayList.class);
    }

    public static void logFailure(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
