/*
 * HashScanTask hands each interim flush to this runnable through runOnUiThread. It rebuilds
 * activity.dupGroups from that snapshot and refreshes the adapter. When the passed count equals
 * the total, it also schedules the delayed final step.
 */
package app.calbefen.ui;

import android.os.Handler;

import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mode 0 shows interim duplicate groups.
 */
public final class MultiTaskRunnable implements Runnable {
    public final Object groupsByHash;
    public final Object processedCount;
    public final int imageTotal;
    public final Object owner;
    /**
     * The only constructor sets mode to 0, so run always takes case 0.
     */
    public final int mode;

    public MultiTaskRunnable(CalbeFenActivity activity, HashMap<String, List<ImageItem>> dupGroups, int[] hashedCount, int totalImages) {
        this.mode = 0;
        this.owner = activity;
        this.groupsByHash = dupGroups;
        this.processedCount = hashedCount;
        this.imageTotal = totalImages;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                
                CalbeFenActivity activity = (CalbeFenActivity) owner;
                Map<String, List<ImageItem>> dupGroups = (Map<String, List<ImageItem>>) groupsByHash;
                int[] hashedCount = (int[]) processedCount;
                int totalImages = imageTotal;
                // Clearing first makes each flush replace the list instead of appending to it.
                // Groups of a single image are left out, because they hold no duplicate.
                activity.dupGroups.clear();
                for (java.util.List<ImageItem> group : dupGroups.values()) {
                    if (group.size() > 1) {
                        activity.dupGroups.add(new ImageGroup(group));
                    }
                }
                activity.adapter.notifyDataSetChanged();
                // The count is the one taken at flush time, so only the last flush schedules
                // ScanTask mode 3.
                if (hashedCount[0] == totalImages) {
                    // ScanTask mode 3 hides animLayout one second later. The Handler uses the UI
                    // looper because this runs through runOnUiThread.
                    new Handler().postDelayed(new ScanTask(activity, 3), 1000L);
                }
                
            }   break;
        }
    }
}
