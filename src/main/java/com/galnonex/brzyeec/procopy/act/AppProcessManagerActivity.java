/*
 * Lets the user stop the background processes of installed apps. onCreate wires the list and
 * buttons and sends the user to usage-access settings if that access is missing. It then loads the
 * apps on a worker thread and passes them to showApps on the UI thread. The selection lives in the
 * checked set of package names: the row check boxes edit it and stopChecked reads it. After
 * stopping, the result screen gets a summary under allSize and this screen finishes.
 */
package com.galnonex.brzyeec.procopy.act;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.home.fragment.home.clean.res.ResultForClean;
import com.galnonex.brzyeec.procopy.AppElement;
import com.galnonex.brzyeec.procopy.ProcessTool;
import com.galnonex.brzyeec.procopy.UsageTool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the user apps ProcessTool finds (icon, name, size, check box, all checked at first); the
 * Stop button ends the checked apps' background processes and opens the result screen.
 */
public class AppProcessManagerActivity extends AppCompatActivity {
    /**
     * Changed only on the UI thread: showApps fills it and the adapter reads it.
     */
    public final List<AppElement> apps = new ArrayList<>();
    /**
     * Holds package names, so a check survives row recycling and is matched by package, not by
     * position.
     */
    public final Set<String> checked = new HashSet<>();
    public RecyclerView appList;
    public TextView statusText;
    public TextView stopButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_process);
        appList = findViewById(R.id.rv_apps);
        statusText = findViewById(R.id.tv_status);
        stopButton = findViewById(R.id.tv_stop);
        appList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads apps directly, so it shows nothing until showApps fills the list.
        appList.setAdapter(new AppAdapter());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        stopButton.setOnClickListener(v -> stopChecked());
        // Sizes and last use need usage access; without it the list still shows, sizes read 0.
        if (!UsageTool.hasUsageAccess()) {
            Toast.makeText(this, "Allow usage access to see app sizes", Toast.LENGTH_LONG).show();
            // The settings page opens through startActivityWithLog, and the screen still goes on
            // to load the list.
            ResultForClean.startActivityWithLog(this, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
        new Thread(() -> {
            List<AppElement> found = ProcessTool.getInstalledApps(this);
            // The result is passed back to the UI thread because apps and the adapter may only
            // change there.
            runOnUiThread(() -> showApps(found));
        }).start();
    }

    public final void showApps(List<AppElement> found) {
        apps.clear();
        apps.addAll(found);
        checked.clear();
        for (AppElement app : found) {
            checked.add(app.getPackageName());
        }
        // Counts every loaded app, not only the checked ones: 12 apps gives "12 apps running".
        statusText.setText(found.size() + " apps running");
        appList.getAdapter().notifyDataSetChanged();
    }

    public final void stopChecked() {
        // With nothing checked, a toast appears and the screen stays open.
        if (checked.isEmpty()) {
            Toast.makeText(this, "Please select the apps to stop", Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (String pkg : checked) {
            // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and does not
            // end an app running in the foreground.
            activityManager.killBackgroundProcesses(pkg);
        }
        Intent intent = new Intent(this, ResultForClean.class);
        // With 3 checked apps the result text reads "Stopped 3 apps".
        intent.putExtra("allSize", "Stopped " + checked.size() + " apps");
        ResultForClean.startActivityWithLog(this, intent);
        finish();
    }

    public final class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return apps.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass is enough, because RecyclerView.ViewHolder is abstract
            // and the row views are looked up on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_process, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppElement app = apps.get(position);
            View row = holder.itemView;
            ((ImageView) row.findViewById(R.id.iv_icon)).setImageDrawable(app.getAppIcon());
            ((TextView) row.findViewById(R.id.tv_name)).setText(app.getName());
            ((TextView) row.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(AppProcessManagerActivity.this, app.getTotalSize()));
            CheckBox box = row.findViewById(R.id.cb_check);
            // The old listener is removed before setChecked. Otherwise a recycled row's listener,
            // bound to another app, would fire and change that app's entry in checked.
            box.setOnCheckedChangeListener(null);
            box.setChecked(checked.contains(app.getPackageName()));
            // The lambda captures this row's app, so later toggles edit the right package.
            box.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    checked.add(app.getPackageName());
                } else {
                    checked.remove(app.getPackageName());
                }
            });
        }
    }
}
