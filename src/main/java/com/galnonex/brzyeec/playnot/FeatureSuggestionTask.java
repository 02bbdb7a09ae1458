/*
 * Builds and posts one suggestion notification. On Android 8 and later, a channel named after the
 * app is created first. The tap intent carries the feature's tag and clears the existing task. The
 * request code 6000 + idx keeps one PendingIntent per kind. Every kind shares NOTIFICATION_ID, so
 * a new suggestion replaces the one already showing.
 */
package com.galnonex.brzyeec.playnot;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;

/**
 * Posts the feature suggestion of kind {@code idx} (0..4): a notification whose tap opens the app
 * with the main screen's tag of that feature (junk, large files, similar photos, battery, apps).
 */
public final class FeatureSuggestionTask implements Runnable {
    public static final int NOTIFICATION_ID = 445;
    /**
     * TAGS and TEXTS are indexed together by idx, so both must keep five entries in the same
     * order. An idx outside 0..4 throws ArrayIndexOutOfBoundsException in run.
     */
    public static final int[] TAGS = {100, 190, 150, 110, 170};
    public static final int[] TEXTS = {R.string.suggest_junk, R.string.suggest_large_files,
            R.string.suggest_similar_photos, R.string.suggest_battery, R.string.suggest_apps};

    public final int idx;
    public final Context context;

    public FeatureSuggestionTask(int idx, Context context) {
        this.idx = idx;
        this.context = context;
    }

    @Override
    public void run() {
        String channelId = context.getString(R.string.app_name);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeating this for an existing channel id does not add a second channel, so it runs
            // before every post.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, BreezyCleanLaunch.class);
        intent.putExtra("tag", TAGS[idx]);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // idx 2 gets request code 6002. Distinct codes keep the five PendingIntents apart, and
        // FLAG_UPDATE_CURRENT refreshes the tag extra when one is reused. A mutability flag is
        // required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 6000 + idx, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(TEXTS[idx]))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
