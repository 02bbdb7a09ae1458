/*
 * Opens the notification cleaner list. Without listener access it hands off to
 * NotificationCleanGuildActivity and finishes. Otherwise it turns the clean flag on, reads the
 * saved caught list and wires a RecyclerView whose NotTimeAdapter shares the appList instance. The
 * main layout and the Lottie view both start hidden. LoadTask then runs on the thread pool with a
 * NotificationListCallback for this screen.
 */
package com.galnonex.brzyeec.notclean.act;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonex.brzyeec.R;

import java.util.ArrayList;
import java.util.List;

import app.loader.LoadTask;
import app.notclean.ListButtonClickListener;
import app.notclean.NotificationListCallback;
import app.storage.Logger2;
import app.ui.adapters.NotTimeAdapter;

/**
 * The notifications the listener service caught from the chosen apps ("pkg&time" entries), one row
 * per catch, with Clean, back and settings. Without listener access the guide opens instead.
 */
public class NotificationCleanListActivity extends AppCompatActivity {
    /**
     * Handed to the adapter by reference as its items, so changes to it show once the adapter is
     * notified.
     */
    public ArrayList appList = new ArrayList();
    /**
     * A snapshot of the saved caught list, taken once in onCreate.
     */
    public List<String> notifications;
    public View mainLayout;
    public NotTimeAdapter adapter;
    public LottieAnimationView lottieView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!NotificationCleanGuildActivity.hasAccess(this)) {
            startActivity(new Intent(this, NotificationCleanGuildActivity.class));
            finish();
            // return stops onCreate here, so no views are set up for a screen that is already
            // finishing.
            return;
        }
        // Opening the cleaner with access granted turns cleaning on for the listener service.
        Logger2.prefs.edit().putBoolean("br_turn_on_clean_notification", true).apply();
        setContentView(R.layout.activity_notification_clean_list);
        notifications = Logger2.getSavedList();
        mainLayout = findViewById(R.id.ll_main);
        lottieView = findViewById(R.id.lottie_not);
        // Both views start GONE, so nothing shows until later code changes their visibility.
        mainLayout.setVisibility(View.GONE);
        lottieView.setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.rv_not);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotTimeAdapter();
        adapter.context = this;
        // The adapter keeps this same list object, not a copy.
        adapter.items = appList;
        adapter.packageManager = getPackageManager();
        recyclerView.setAdapter(adapter);
        // ListButtonClickListener kinds 0, 1 and 2 handle the Clean, back and settings views.
        findViewById(R.id.tv_clean).setOnClickListener(new ListButtonClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new ListButtonClickListener(this, 1));
        findViewById(R.id.iv_setting).setOnClickListener(new ListButtonClickListener(this, 2));
        // THREAD_POOL_EXECUTOR lets this load run alongside other AsyncTasks instead of waiting
        // behind them on the default serial executor.
        new LoadTask(this, new NotificationListCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
