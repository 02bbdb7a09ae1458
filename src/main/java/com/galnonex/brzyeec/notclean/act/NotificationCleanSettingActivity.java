/*
 * Lets the user pick which apps the notification cleaner watches. onCreate sets up the list and
 * the all-apps switch, then starts TaskRunner kind 21 on a new background thread.
 * CheckChangeListener kind 1 handles changes to the switch, and a touch sets userToggled just
 * before such a change arrives. setAllChecked rebuilds selectedApps from appItems and saves a copy
 * through AppListSaveRunnable on its own thread.
 */
package com.galnonex.brzyeec.notclean.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;

import java.util.ArrayList;
import java.util.List;

import app.calbefen.ui.CheckChangeListener;
import app.events.ViewClickListener;
import app.model.AppItem;
import app.notclean.AppListSaveRunnable;
import app.task.TaskRunner;
import app.ui.adapters.AppSelectAdapter;

/** Chooses the apps whose notifications the cleaner catches; the all-apps switch selects every one. */
public class NotificationCleanSettingActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public Handler handler;
    public ArrayList<AppItem> appItems = new ArrayList<>();
    public List<String> selectedApps = new ArrayList<>();
    public AppSelectAdapter adapter;
    public RecyclerView appRecyclerView;
    public CompoundButton allAppsSwitch;
    /** Set by a touch on the switch, so only the user's own change selects or clears every app. */
    public boolean userToggled;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_setting);
        handler = new Handler(Looper.getMainLooper());
        appRecyclerView = findViewById(R.id.rv_apps);
        appRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        allAppsSwitch = findViewById(R.id.sw_all);
        allAppsSwitch.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        allAppsSwitch.setOnTouchListener((v, event) -> {
            userToggled = true;
            // Returning false leaves the touch unconsumed, so the switch still toggles as usual.
            return false;
        });
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickListener(this, 11));
        new Thread(new TaskRunner(this, 21)).start();
    }

    public void setAllChecked(boolean checked) {
        // selectedApps gets a fresh list rather than being cleared, so a list handed out earlier
        // keeps its old contents.
        selectedApps = new ArrayList<>();
        for (AppItem item : appItems) {
            item.selected = checked;
            // Unchecking leaves selectedApps empty. Checking adds one package per item, in
            // appItems order.
            if (checked) {
                selectedApps.add(item.getPackageName());
            }
        }
        // adapter is not created in onCreate, so it can still be null when this runs.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The save thread gets a copy, so later edits to selectedApps on the UI thread do not
        // change what it writes.
        new Thread(new AppListSaveRunnable(this, new ArrayList(selectedApps), 2)).start();
    }
}
