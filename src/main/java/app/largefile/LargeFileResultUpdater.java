/*
 * Applies scan or selection totals on the main thread, after a worker thread posts it. The mode
 * chooses which screen gets them. Mode 0 updates the delete button of the large-file screen with
 * the count and the byte total. Any other mode drives the duplicate-image screen: it refreshes the
 * selection UI and the scan animation, then stores the size in megabytes and the count.
 */
package app.largefile;

import androidx.appcompat.app.AppCompatActivity;

import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;
import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;

public final class LargeFileResultUpdater implements Runnable {
    public final int mode;
    public final AppCompatActivity activity;
    public final long totalSize;
    public final int fileCount;

    public LargeFileResultUpdater(AppCompatActivity activity, long totalSize, int fileCount, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.totalSize = totalSize;
        this.fileCount = fileCount;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int fileCount = this.fileCount;
        long totalSize = this.totalSize;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The mode must match the activity type passed in, because a mismatched cast
                // throws ClassCastException.
                BrzLargeFileCleanActivity brzLargeFileActivity = (BrzLargeFileCleanActivity) activity;
                brzLargeFileActivity.updateDeleteButton(fileCount, totalSize);
                break;
            default:
                CalbeFenActivity dupActivity = (CalbeFenActivity) activity;
                dupActivity.updateSelectionUi();
                dupActivity.updateScanAnimation(true);
                // The byte total becomes megabytes with one decimal. For example, 5,242,880 / 1024
                // / 1024 = 5.0 gives "5.0". The default locale sets the decimal separator.
                dupActivity.deleteSizeText = String.format("%.1f", ((double) totalSize) / 1024.0d / 1024.0d);
                dupActivity.deletedCount = fileCount;
                break;
        }
    }
}
