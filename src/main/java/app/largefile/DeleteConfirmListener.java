/*
 * Handles the positive button of the delete confirmation dialog built in LargeFileActionListener.
 * It shows a progress dialog that cannot be dismissed, then starts a new worker thread. That
 * thread gets the activity, the selected files and that dialog. The handler itself deletes
 * nothing.
 */
package app.largefile;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;

import androidx.room.CapturedArgsTask;

import java.util.ArrayList;
import java.util.List;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final BrzLargeFileCleanActivity activity;

    /**
     * The list is the snapshot of selected files taken when the confirmation dialog was built.
     * Changes to selection made later do not reach it.
     */
    public DeleteConfirmListener(BrzLargeFileCleanActivity activity, ArrayList files) {
        this.activity = activity;
        this.files = files;
    }

    public final List files;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BrzLargeFileCleanActivity activity = this.activity;

        // 弹出正在删除的对话框，提示用户
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Deleting files...");
        // With cancelling turned off, back presses and outside taps leave the dialog up while the
        // worker thread runs. The same dialog object goes to the worker.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // 开启线程，删除文件
        new Thread(new CapturedArgsTask(activity, this.files, progressDialog)).start();
    }
}
