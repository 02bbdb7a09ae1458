package largefile;

import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.largef.bean.FileCategory;
import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;

import splash.GuideHolder;

/**
 * Single click handler for several lists. kind picks the branch, and owner and target must be the
 * types that branch casts to, or the click throws ClassCastException.
 */
public final  class ItemClickListener implements View.OnClickListener {

    // 0:文件项  1:分类标题  2:图片项  其他:引导页开始按钮
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;
    public final Object target;

    /**
     * Used for file and image rows, where target is the row's holder.
     */
    public ItemClickListener(RecyclerView.Adapter owner, int position, RecyclerView.ViewHolder target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.target = target;
    }

    /**
     * Used for category headers and the guide button, where target is a FileCategory or a
     * CountDownTimer.
     */
    public ItemClickListener(RecyclerView.Adapter owner, Object target, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LargeFileAdapter largeFileAdapter = (LargeFileAdapter) this.owner;
                FileViewHolder fileViewHolder = (FileViewHolder) this.target;
                int pos = this.position;
                int adapterPosition = pos;
                // position is fixed when the row is bound, so this check skips clicks that arrive
                // after the list has shrunk below it.
                if (adapterPosition >= 0 && adapterPosition < largeFileAdapter.files.size()) {
                    LargeFile file = (LargeFile) largeFileAdapter.files.get(adapterPosition);
                    boolean oldSelectedState = file.isSelected;
                    // A CheckBox has already toggled itself when its click arrives, so its state
                    // is copied. A row click flips the model instead.
                    if (view.getId() == R.id.cb_select) {
                        file.isSelected = fileViewHolder.selectBox.isChecked();
                    } else {
                        file.isSelected = !file.isSelected;
                        fileViewHolder.selectBox.post(new SelectBoxUpdate(19, fileViewHolder, file));
                    }

                    // The parent is told on every click, even when the selection did not change.
                    if (largeFileAdapter.listener != null) {
                        largeFileAdapter.listener.notifyParent();
                    }

                    // This payload string must match the one the adapter's payload bind checks, so
                    // only the checkbox is refreshed and not the whole row.
                    if (oldSelectedState != file.isSelected) {
                        largeFileAdapter.notifyItemChanged(adapterPosition, "checkboxStateChanged");
                    }
                }
                break;
            case 1:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                FileCategory fileCategory = (FileCategory) this.target;
                int pos1 = this.position;
                int adapterPosition2 = pos1;

                // Rebinding the header row applies the new flag to the expand icon and to the
                // child list's visibility.
                fileCategory.isExpanded = !fileCategory.isExpanded;
                categoryAdapter.notifyItemChanged(adapterPosition2);

                break;
            case 2:
                ImageFileAdapter imageFileAdapter = (ImageFileAdapter) this.owner;
                ImageFileViewHolder imageViewHolder = (ImageFileViewHolder) this.target;
                int pos2 = this.position;
                int adapterPosition3 = pos2;

                if (adapterPosition3 >= 0 && adapterPosition3 < imageFileAdapter.files.size()) {
                    LargeFile currentFile = (LargeFile) imageFileAdapter.files.get(adapterPosition3);
                    boolean originalSelectedState = currentFile.isSelected;
                    if (view.getId() == R.id.cb_select) {
                        currentFile.isSelected = imageViewHolder.selectBox.isChecked();
                    } else {
                        currentFile.isSelected = !currentFile.isSelected;
                        imageViewHolder.selectBox.post(new SelectBoxUpdate(20, imageViewHolder, currentFile));
                    }

                    if (imageFileAdapter.listener != null) {
                        imageFileAdapter.listener.notifyParent();
                    }

                    if (originalSelectedState != currentFile.isSelected) {
                        imageFileAdapter.notifyItemChanged(adapterPosition3, "checkboxStateChanged");
                    }
                }

                break;
            default:
                GuideHolder obj = (GuideHolder) this.owner;
                CountDownTimer countDownTimer = (CountDownTimer) this.target;
                int idx = this.position;
                int index = idx;
                countDownTimer.cancel();
                // The button's position index becomes the event label, so index 2 is sent as "2".
                StringBuilder label = new StringBuilder();
                Analytics.getInstance().getTracker().logEvent("Guide_Start_Click", label.append(index).toString());
                // apply() saves the flag in the background. The flag is stored, the guide layout
                // hidden and canAutoContinue set before startFlow() runs.
                obj.launch.getSharedPreferences("amz_app_first_install", 0).edit().putBoolean("is_first_install", false).apply();
                obj.launch.canAutoContinue = true;
                obj.launch.leadingLayout.setVisibility(View.GONE);
                obj.launch.startFlow();

                break;
        }
    }
}
