/*
 * Posts the ongoing notification 444 from a WorkManager worker, using a custom layout whose
 * clickable areas open BreezyCleanLaunch or toggle the flashlight. Past the 30-second throttle,
 * doWork may also queue a FeatureSuggestionTask on the main thread, at most once per four hours.
 * It then builds the PendingIntents and picks the title text. The title defaults to the
 * protect-days string; after the day's first run, and at most once a minute, it switches to a
 * random unused entry of notificationMessages, whose counters grow on each use. highlightNumbers
 * turns every digit run into a font tag that Html.fromHtml renders.
 */
package com.galnonex.brzyeec.playnot;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.util.Pair;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.light.FlashlightReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import analytics.Analytics;

import app.storage.Logger2;

import channel.ChannelHelper;
import ads.EventLog;

/**
 * Worker that posts the ongoing notification 444 with a custom layout. Runs are rate-limited by
 * timestamps in Logger2.prefs. Every path returns the same Result.success(), whether or not anything was
 * posted.
 */
public class BasicNotification extends Worker {

    /**
     * Assigned in doWork before any use.
     */
    public NotificationManager notificationManager;
    /**
     * Rebuilt on every run with four activity PendingIntents; entries 0 to 2 are bound to layout
     * click targets.
     */
    public ArrayList<PendingIntent> pendingIntents;

    /**
     * Incremented before each activity PendingIntent so every one gets a new request code; being a
     * static in memory, it starts from 5000 again in each new process.
     */
    public static int pendingRequestCode = 5000;

    public BasicNotification(@NonNull Context context, @NonNull WorkerParameters workerParams
    ) {
        super(context, workerParams);
    }

    /**
     * Each pair is a string resource id and a base number. -1 means the text is shown as is; any
     * other value seeds a per-message counter that String.format inserts into the text.
     */
    public static final Pair[] notificationMessages = {
            new Pair<>(R.string.not_junk_cleanup_done, -1), // Static, no random number
            new Pair<>(R.string.not_running_safely, -1), // Static, no random number
            new Pair<>(R.string.not_storage_cleared, -1), // Static, no random number
            new Pair<>(R.string.not_junk_removal_complete, -1), // Static, no random number
            new Pair<>(R.string.not_optimization_complete, -1), // Static, no random number
            new Pair<>(R.string.not_notifications_blocked, 10),
            new Pair<>(R.string.not_background_apps_blocked, 10),
            new Pair<>(R.string.not_ads_blocked, 10),
            new Pair<>(R.string.not_illegal_access_blocked, 20),
            new Pair<>(R.string.not_protect_days, 1)
    };

    /**
     * Wraps each run of decimal digits in a font tag with a fixed colour and size, e.g. "Protected
     * 12 days" becomes "Protected <font color='#2270FF' style='font-size:16px;'>12</font> days".
     * Input without digits comes back unchanged.
     */
    public static String highlightNumbers(String input) {
        String color = "#2270FF";
        String size = "16px";
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(input);

        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String replacement = "<font color='" + color + "' style='font-size:" + size + ";'>" + matcher.group() + "</font>";
            matcher.appendReplacement(result, replacement);
        }
        matcher.appendTail(result);

        return result.toString();
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.e("TAG", "doWork: ");

        // A missing value reads as 0, so the first run always clears the 30-second check.
        long lastNotifyTime = Logger2.prefs.getLong("br_ac_key_last_base_not_time", 0);
        long currentTime = System.currentTimeMillis();

        Log.e("BasicNotification", "sendBaseNot");
        // Example: a run 20,000 ms after the last stamp logs the limit event and returns success
        // without posting.
        if (currentTime - lastNotifyTime < 30000) {
            Log.e("BasicNotification", "limit 3 dont work");
            Analytics.getInstance().getTracker().logEvent("NTS_Dowork_Limit", "");
        } else {
            EventLog.log("NTS_Dowork", "");
            // The first run only records the baseline. After that, FeatureSuggestionTask is posted at
            // most once per 4 hours (3,600,000 * 4 = 14,400,000 ms, within int range), and only in
            // the two listed trust modes.
            if (Logger2.prefs.getLong("br_ac_key_last_base_not_time2hour", 0) == 0) {
                Logger2.prefs.edit().putLong("br_ac_key_last_base_not_time2hour", currentTime).apply();
            } else if (currentTime - Logger2.prefs.getLong("br_ac_key_last_base_not_time2hour", 0) > 3_600_000*4) {
                if (BrzApp.trustMode.equals("TRUST_FULL")
                        || BrzApp.trustMode.equals("TRUST_AD_ONLY")) {
                    Context context = getApplicationContext();

                    // The suggestion index lives in its own preferences file, separate from
                    // Logger2.prefs.
                    SharedPreferences prefs = context.getSharedPreferences("NotificationsndPreferences", Context.MODE_PRIVATE);
                    int currentIndex = prefs.getInt("currentIndex", 0);

                    // Tạo Handler chạy trên Main Thread
                    Handler mainHandler = new Handler(Looper.getMainLooper());

                    mainHandler.post(new FeatureSuggestionTask(currentIndex, context));

                    // The index cycles 0,1,2,3,4,0,..., so successive FeatureSuggestionTask posts receive those
                    // values in turn.
                    int nextIndex = (currentIndex + 1) % 5;
                    prefs.edit().putInt("currentIndex", nextIndex).apply();
                }
                Logger2.prefs.edit().putLong("br_ac_key_last_base_not_time2hour", currentTime).apply();
            }
            // Stamped before the notification is built, so the next run within 30 s is throttled
            // even if this one fails afterwards.
            Logger2.prefs.edit().putLong("br_ac_key_last_base_not_time", currentTime).apply();
            notificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The app name serves as both the channel id and the channel's visible name.
            String channelId = getApplicationContext().getString(R.string.app_name);
            long[] pattern = {100, 200, 100};

            pendingIntents = new ArrayList<>();

            // Each intent gets its own data URI, a millisecond-based action and a fresh request
            // code, so the system keeps four separate PendingIntents instead of merging them into
            // one.
            for (int i = 0; i < 4; i++) {
                Intent notificationIntent = new Intent();
                notificationIntent.putExtra("tag", i);
                notificationIntent.setPackage(getApplicationContext().getPackageName());
                notificationIntent.setAction(getApplicationContext().getPackageName() +
                        System.currentTimeMillis());
                notificationIntent.setClass(getApplicationContext(), BreezyCleanLaunch.class);
                notificationIntent.setData(Uri.parse("custo://unique_" + i));
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                pendingRequestCode++;

                PendingIntent intent;
                // Above API 30, FLAG_IMMUTABLE is passed because API 31 and later require a
                // mutability mode on every PendingIntent.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    intent = PendingIntent.getActivity(
                            getApplicationContext(),
                            pendingRequestCode,
                            notificationIntent,
                            PendingIntent.FLAG_IMMUTABLE);

                } else {
                    intent = PendingIntent.getActivity(
                            getApplicationContext(),
                            pendingRequestCode,
                            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                pendingIntents.add(intent);
            }

            // Channels exist only from API 26 on. ChannelHelper.configure runs first, so the light
            // and vibration settings below are applied after whatever it sets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel =
                        new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
                ChannelHelper.configure(notificationChannel);
                notificationChannel.enableLights(true);
                notificationChannel.setVibrationPattern(pattern);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.layout_apps_not);

            remoteViews.setOnClickPendingIntent(R.id.clean_layout, pendingIntents.get(0));
            remoteViews.setOnClickPendingIntent(R.id.ll_clean, pendingIntents.get(1));
            remoteViews.setOnClickPendingIntent(R.id.ll_not, pendingIntents.get(2));
            // The flashlight toggle goes to FlashlightReceiver as a broadcast with fixed request
            // code 0, so every run reuses the same PendingIntent identity.
            Intent notificationIntent = new Intent(getApplicationContext(), FlashlightReceiver.class);
            notificationIntent.setAction("TOGGLE_FLASHLIGHT");

            // Create a PendingIntent to start the BroadcastReceiver when the notification is tapped
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getBroadcast(
                        getApplicationContext(), 0, notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(
                        getApplicationContext(), 0, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

            }
            remoteViews.setOnClickPendingIntent(R.id.ll_bat, pendingIntent);
            int currentNumber = Logger2.getProtectDays();

            Calendar cal = Calendar.getInstance();

            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);

            // Packs the date as a yyyymmdd-style integer that changes once per calendar day, which
            // is what makes the comparison below detect a new day.
            int todayDate = year * 10000 + month * 100 + day;

            boolean firstRunToday = true;
            int lastDate = Logger2.prefs.getInt("br_key_last_first_time_date", 0);
            // On a new day the first-run flag is reset to true; on the same day the stored flag is
            // read back.
            if (todayDate != lastDate) {
                firstRunToday = true;
                Logger2.prefs.edit().putBoolean("br_key_first_time_today", true)
                        .putInt("br_key_last_first_time_date", todayDate).apply();
            } else {
                firstRunToday = Logger2.prefs.getBoolean("br_key_first_time_today", true);
            }

            String text = highlightNumbers(String.format(getApplicationContext().getString(R.string.not_protect_days), currentNumber));
            // The day's first run keeps the protect-days text and clears the flag, so only later
            // runs that day can rotate messages.
            if (firstRunToday) {
                Logger2.prefs.edit().putBoolean("br_key_first_time_today", false).apply();
            } else {
                long lastUpdateTime = Logger2.prefs.getLong("br_key_last_notification_update", 0);
                long currentTime2 = System.currentTimeMillis();
                // Fewer than 60 s since the last rotation leaves the default protect-days text in
                // place.
                if (currentTime2 - lastUpdateTime >= 60 * 1000) {
                    Set<String> usedNotifications = Logger2.getUsedNotifications();
                    ArrayList<Pair<Integer, Integer>> availableMessages = new ArrayList<>();

                    // Phân loại tin nhắn chưa dùng và dùng rồi
                    for (Pair<Integer, Integer> pair : notificationMessages) {
                        String message = getApplicationContext().getString(pair.first);
                        if (!usedNotifications.contains(message)) {
                            availableMessages.add(pair);
                        }
                    }

                    String selectedMessage = null;
// Nếu còn tin nhắn chưa dùng, random chọn
                    if (!availableMessages.isEmpty()) {
                        Pair<Integer, Integer> randomMessage = availableMessages.get(new Random().nextInt(availableMessages.size()));
                        selectedMessage = getApplicationContext().getString(randomMessage.first);

                        if (randomMessage.second != -1) {
                            int baseNumber = randomMessage.second;
                            // The counter key is the unformatted text, and the first use starts
                            // from the base number.
                            int currentNumberParam = Logger2.prefs.getInt("br_notification_number_" + selectedMessage, baseNumber);

                            // Tạo số mới ngẫu nhiên cho lần này, và lưu lại vào SharedPreferences
                            int additionalRandom = new Random().nextInt(21 - 2) + 2; // Cộng thêm từ 2->20
                            int newNumber = currentNumberParam + additionalRandom;

                            Logger2.prefs.edit().putInt("br_notification_number_" + selectedMessage, newNumber).apply();

                            selectedMessage = String.format(selectedMessage, newNumber);
                        }
                        // Marks the message as used so it is not picked again. Nothing in this
                        // method removes entries, so after all ten are used the list stays empty.
                        if (selectedMessage != null) {
                            String usedKey = getApplicationContext().getString(randomMessage.first);
                            Set<String> updatedUsedNotifications = Logger2.getUsedNotifications();
                            updatedUsedNotifications.add(usedKey);
                            Logger2.prefs.edit().putStringSet("br_key_used_notifications", updatedUsedNotifications).apply();
                        }
                    }

// Nếu đã dùng hết tin nhắn, mặc định hiển thị thông báo bảo vệ theo ngày
                    if (selectedMessage != null) {
                        text = highlightNumbers(selectedMessage);
                        long currentTime3 = System.currentTimeMillis();
                        // The timestamp advances only when a message rotates, so the fallback
                        // branch does not restart the 60-second gap.
                        Logger2.prefs.edit().putLong("br_key_last_notification_update", currentTime3).apply();
                    } else {
                        text = highlightNumbers(String.format(
                                getApplicationContext().getString(R.string.not_protect_days),
                                currentNumber
                        ));
                    }
                }
            }
            remoteViews.setTextViewText(R.id.tv_not_title, Html.fromHtml(text, 0));
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), channelId);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setContentText("");
            mBuilder.setContentTitle("");
            // Combined with setOnlyAlertOnce, reposting under the same id updates the notification
            // without sounding or vibrating again.
            mBuilder.setOngoing(true);
            mBuilder.setAutoCancel(false);
            mBuilder.setSound(null);
            mBuilder.setVibrate(pattern);
            mBuilder.setCustomBigContentView(remoteViews);
            mBuilder.setCustomContentView(remoteViews);
            mBuilder.setOnlyAlertOnce(true);

            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 444 makes each run replace the previous notification rather than add
            // one.
            notificationManager.notify(444, notification);
            Log.e("BasicNotification", "sendBaseNot finish");
        }


        // Success is returned on the throttled path too, so WorkManager does not retry the run.
        return Result.success();
    }

}
