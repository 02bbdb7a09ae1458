/*
 * One click listener class serves several buttons of the large-file screen, and the action code
 * chooses what it does. Action 0 closes the screen. Action 1 flips the select-all state across
 * every category. It then recounts the selection on a worker thread with LargeFileScanTask mode 3
 * and redraws the list. Any other code gathers the selected files and asks for confirmation, and
 * DeleteConfirmListener carries that list forward.
 */
package app.largefile;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;
import com.galnonex.brzyeec.act.a.largef.bean.FileCategory;
import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;

import java.util.ArrayList;

import largefile.CategoryAdapter;

public final class LargeFileActionListener implements View.OnClickListener {
    public final int action;
    public final BrzLargeFileCleanActivity activity;

    public LargeFileActionListener(BrzLargeFileCleanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BrzLargeFileCleanActivity activity = this.activity;
        // Action codes other than 0 and 1 all fall to the delete flow.
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // allSelected holds the select-all state, and both the button label and every
                // file's flag follow it.
                activity.allSelected = !activity.allSelected;
                activity.selectAllButton.setText(
                        activity.allSelected ? "Deselect all" : "Select all"
                );

                // 按全选状态设置所有文件的选中状态
                for (FileCategory category : activity.categories) {
                    // The flags are written before the count thread starts, so mode 3 sums the new
                    // state. Mode 3 then posts the totals back to updateDeleteButton.
                    for (LargeFile file : category.files) {
                        file.isSelected = activity.allSelected;
                    }
                }

                // 在线程中统计已选文件的数量和大小
                new Thread(new LargeFileScanTask(activity, 3)).start();

                // 清空适配器记录的展开项并刷新
                CategoryAdapter adapter = activity.adapter;
                adapter.childAdapters.clear();
                adapter.notifyDataSetChanged();
                break;
            default:
                // The list follows category order and then file order within each category. It is
                // the exact list handed to the delete step.
                ArrayList<LargeFile> selectedFiles = new ArrayList<>();
                for (FileCategory category : activity.categories) {
                    for (LargeFile file : category.files) {
                        if (file.isSelected) selectedFiles.add(file);
                    }
                }

                // With nothing selected, only a toast appears and no dialog is built.
                if (selectedFiles.isEmpty()) {
                    Toast.makeText(activity, "Please select the file to delete", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The message shows the list size, for example "...selected 3 files？" when 3 are
                // selected. Cancel has a null listener, so it only closes the dialog.
                new AlertDialog.Builder(activity)
                        .setTitle("Confirm Delete")
                        .setMessage("Are you sure you want to delete the selected " + selectedFiles.size() + " files？")
                        .setPositiveButton("Delete", new DeleteConfirmListener(activity, selectedFiles))
                        .setNegativeButton("Cancel", null)
                        .show();
                break;
        }
    }
}
