/*
 * Fills the activity's duplicate list with final results on the UI thread. ScanTask's fast scan
 * uses mode 0 and its full rescan uses mode 1. Both modes refresh the adapter and selection UI,
 * and both show noFileLayout when no groups were added.
 */
package app.calbefen.ui;

import android.os.Handler;
import android.view.View;

import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResultPublisher implements Runnable {
    public final int mode;
    public final CalbeFenActivity activity;
    public final Map groups;

    public ResultPublisher(CalbeFenActivity activity, ConcurrentHashMap groups, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                
                activity.animLayout.setVisibility(View.GONE);
                // Mode 0 replaces the list, keeping only groups with more than one image. It hides
                // animLayout at once and sets adShown.
                activity.dupGroups.clear();
                for (java.util.List<ImageItem> group : (java.util.Collection<java.util.List<ImageItem>>) groups.values()) {
                    if (group.size() > 1) activity.dupGroups.add(new ImageGroup(group));
                }
                activity.adapter.notifyDataSetChanged();
                activity.updateSelectionUi();
                activity.adShown = true;
                if (activity.dupGroups.isEmpty()) activity.noFileLayout.setVisibility(View.VISIBLE);
                
            }  break;
            default: {
                
                
                // ScanTask mode 4 reaches that class's default branch, which hides animLayout 2
                // seconds later. It is posted before the list is filled.
                new Handler().postDelayed(new ScanTask(activity, 4), 2000L);
                // Unlike mode 0, this branch neither clears dupGroups nor skips single-image
                // groups, so every group is appended to what the list already holds.
                for (java.util.List<ImageItem> group : (java.util.Collection<java.util.List<ImageItem>>) groups.values()) {
                    activity.dupGroups.add(new ImageGroup(group));
                }
                activity.adapter.notifyDataSetChanged();
                activity.updateSelectionUi();
                if (activity.dupGroups.isEmpty()) activity.noFileLayout.setVisibility(View.VISIBLE);
                
            }   break;
        }
    }
}
