/*
 * Runs on the main thread after a delete batch, since it touches views. It dismisses the progress
 * dialog and refreshes the list. It stores a result message and plays the clean animation once. A
 * ResultAnimatorListener in mode 1 then shows the toast and moves to the ad or result screen.
 * Failures are logged only when part of the batch failed.
 */
package app.largefile;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;

import java.util.List;

public final class DeleteFinishedTask implements Runnable {
    public final BrzLargeFileCleanActivity activity;
    public final ProgressDialog progressDialog;
    public final int deletedCount;
    public final String errorLog;
    public final List files;

    public DeleteFinishedTask(BrzLargeFileCleanActivity activity, ProgressDialog progressDialog, int deletedCount, String errorLog, List files) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.deletedCount = deletedCount;
        this.errorLog = errorLog;
        this.files = files;
    }

    @Override
    public final void run() {
        BrzLargeFileCleanActivity activity = this.activity;
        this.progressDialog.dismiss();
        activity.adapter.notifyDataSetChanged();

        // 清理完毕，执行清理动画
        activity.successMessage = "Deleted " + this.deletedCount + " files";
        activity.cleanAnimation.setImageAssetsFolder("junk_clean/images");
        activity.cleanAnimation.setAnimation("junk_clean/data.json");
        activity.cleanAnimation.setRepeatCount(1);
        // Mode 1 takes the listener's default branch, which handles the end of cleanup rather than
        // the end of a scan.
        activity.cleanAnimation.addAnimatorListener(new ResultAnimatorListener(activity, 1));
        activity.cleanAnimation.playAnimation();
        activity.cleanAnimation.setVisibility(View.VISIBLE);

        // 记录出错的当个文件日志
        String finalErrLog = this.errorLog;
        // errorLog must be non-null. An example of when it is logged: with 5 files requested and 3
        // deleted, a non-empty log is written. If all 5 were deleted, nothing is logged.
        if (!finalErrLog.isEmpty() && this.deletedCount < this.files.size()) {
            Log.d("BrzLargeFileCleanActivity", "delete error log: " + finalErrLog);
        }
    }
}
