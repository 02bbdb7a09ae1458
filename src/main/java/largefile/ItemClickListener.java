/*
 * Handles clicks for several row kinds chosen by kind: file rows and image tiles toggle a file's
 * selection, category headers toggle expansion, and any other kind ends the guide screen and
 * starts the launch flow. owner is the adapter that built the listener and target is a holder, a
 * FileCategory or a CountDownTimer, so each branch casts both to what its caller passed.
 */
package largefile;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.largef.bean.FileCategory;
import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;

import splash.GuideHolder;

public final  class ItemClickListener implements View.OnClickListener {

    // 0:文件项  1:分类标题  2:图片项  其他:引导页开始按钮
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;
    public final Object target;

    /**
     * Constructors differ in target's declared type and argument order; CategoryAdapter uses the
     * second to pass a FileCategory.
     */
    public ItemClickListener(RecyclerView.Adapter owner, int position, RecyclerView.ViewHolder target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.target = target;
    }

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
                int adapterPosition = this.position;
                // position was captured at bind time and may no longer fit the list, so
                // out-of-range clicks are ignored.
                if (adapterPosition >= 0 && adapterPosition < largeFileAdapter.files.size()) {
                    LargeFile file = (LargeFile) largeFileAdapter.files.get(adapterPosition);
                    boolean oldSelectedState = file.isSelected;
                    // A CheckBox has already toggled itself before onClick runs, so the model
                    // copies its state; a click elsewhere on the row inverts the model and posts a
                    // SelectBoxUpdate for the holder and file. Example: an unselected file's row
                    // is tapped, isSelected becomes true, which differs from the old value, so the
                    // row gets the checkbox payload.
                    if (view.getId() == R.id.cb_select) {
                        file.isSelected = fileViewHolder.selectBox.isChecked();
                    } else {
                        file.isSelected = !file.isSelected;
                        fileViewHolder.selectBox.post(new SelectBoxUpdate(19, fileViewHolder, file));
                    }

                    // notifyParent runs even when nothing changed, refreshing totals and the
                    // category row.
                    if (largeFileAdapter.listener != null) {
                        largeFileAdapter.listener.notifyParent();
                    }

                    if (oldSelectedState != file.isSelected) {
                        largeFileAdapter.notifyItemChanged(adapterPosition, "checkboxStateChanged");
                    }
                }
                break;
            case 1:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                FileCategory fileCategory = (FileCategory) this.target;

                fileCategory.isExpanded = !fileCategory.isExpanded;
                // Rebinding the row lets CategoryAdapter show or hide the file list and swap the
                // expand icon.
                categoryAdapter.notifyItemChanged(this.position);

                break;
            case 2:
                ImageFileAdapter imageFileAdapter = (ImageFileAdapter) this.owner;
                ImageFileViewHolder imageViewHolder = (ImageFileViewHolder) this.target;
                int tilePosition = this.position;

                // Same steps as the file-row branch, for a tile in the image grid.
                if (tilePosition >= 0 && tilePosition < imageFileAdapter.files.size()) {
                    LargeFile currentFile = (LargeFile) imageFileAdapter.files.get(tilePosition);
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
                        imageFileAdapter.notifyItemChanged(tilePosition, "checkboxStateChanged");
                    }
                }

                break;
            default:
                GuideHolder guideHolder = (GuideHolder) this.owner;
                CountDownTimer countDownTimer = (CountDownTimer) this.target;
                // Cancels the countdown before anything else, records the click with position as
                // its value, stores is_first_install as false, then hides the guide layout and
                // starts the flow with canAutoContinue set.
                countDownTimer.cancel();
                Analytics.getInstance().getTracker().logEvent("Guide_Start_Click", String.valueOf(this.position));
                guideHolder.launch.getSharedPreferences("amz_app_first_install", Context.MODE_PRIVATE).edit().putBoolean("is_first_install", false).apply();
                guideHolder.launch.canAutoContinue = true;
                guideHolder.launch.leadingLayout.setVisibility(View.GONE);
                guideHolder.launch.startFlow();

                break;
        }
    }
}
