/*
 * One Runnable with four modes forms the scan pipeline, switching threads as it goes. Mode 0 runs
 * on a worker thread and fills the four categories through MediaFiles. It then posts mode 1 on
 * success or mode 2 on failure to the main handler. Mode 1 totals each category, starts mode 3 on
 * a new thread and redraws. Mode 3 sums the selected files and posts a LargeFileResultUpdater in
 * mode 0 back to the main thread.
 */
package app.largefile;

import android.util.Log;
import android.widget.Toast;

import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;
import com.galnonex.brzyeec.act.a.largef.bean.FileCategory;
import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;

public final class LargeFileScanTask implements Runnable {
    public final int mode;
    public final BrzLargeFileCleanActivity activity;

    public LargeFileScanTask(BrzLargeFileCleanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BrzLargeFileCleanActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    // The category indices are fixed: 0 images, 1 videos, 2 audio, 3 documents.
                    // The categories list must hold at least four entries.
                    MediaFiles.scanImages(activity.getContentResolver(), activity.categories.get(0));
                    MediaFiles.scanVideos(activity.getContentResolver(), activity.categories.get(1));
                    MediaFiles.scanAudio(activity.getContentResolver(), activity.categories.get(2));
                    MediaFiles.scanDocuments(activity.getContentResolver(), activity.categories.get(3));

                    activity.mainHandler.post(new LargeFileScanTask(activity, 1));
                } catch (Exception e) {
                    Log.e("BrzLargeFileCleanActivity", "Scan File Error: " + e.getMessage());
                    activity.mainHandler.post(new LargeFileScanTask(activity, 2));
                }
                break;
            case 1:
                activity.isScanning = false;
                // Totals are recomputed only after every scan has finished, so each category's
                // size includes all of its files.
                for (FileCategory category : activity.categories) {
                    category.updateTotalSize();
                }
                // 开启线程统计已选文件
                new Thread(new LargeFileScanTask(activity, 3)).start();
                activity.adapter.notifyDataSetChanged();
                break;
            // isScanning is cleared on both the success path and the failure path, so the flag
            // does not stay set after a scan ends.
            case 2:
                activity.isScanning = false;
                Toast.makeText(activity, "Scan File Error", Toast.LENGTH_SHORT).show();
                break;
            default:
                // For example, two selected files of 1,000 and 2,500 bytes give count 2 and a
                // total of 3,500. With nothing selected, both values are 0.
                long totalSizeBytes = 0;
                int count = 0;
                for (FileCategory category : activity.categories) {
                    for (LargeFile file : category.files) {
                        if (file.isSelected) {
                            totalSizeBytes += file.size;
                            count++;
                        }
                    }
                }
                // 回到主线程更新已选文件的数量和大小
                activity.mainHandler.post(new LargeFileResultUpdater(activity, totalSizeBytes, count, 0));
                break;
        }
    }
}
