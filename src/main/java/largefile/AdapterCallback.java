package largefile;

import app.largefile.LargeFileScanTask;
import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;
import com.galnonex.brzyeec.act.a.largef.bean.FileCategory;

/**
 * owner must be a CategoryAdapter; position is a category row index.
 */
public  final class AdapterCallback {

    public final int kind;
    public final Object owner;
    public final int position;

    public AdapterCallback(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    public final void notifyParent() {
        // Every kind runs the same steps: recompute each category's total, start the scan task on
        // a new thread, then rebind the category row so its size text is refreshed.
        switch (this.kind) {
            case 0:
                CategoryAdapter fileCategoryAdapter = (CategoryAdapter) this.owner;
                int i = this.position;
                CleanCallback cleanCallback = fileCategoryAdapter.listener;
                if (cleanCallback != null) {
                    // The category adapter's listener must be this activity, or the cast throws.
                    BrzLargeFileCleanActivity BrzLargeFileCleanActivity = (BrzLargeFileCleanActivity) cleanCallback;
                    for (Object category1 : BrzLargeFileCleanActivity.categories) {
                        FileCategory category = (FileCategory) category1;
                        category.updateTotalSize();
                    }

                    (new Thread(new LargeFileScanTask(BrzLargeFileCleanActivity, 3))).start();
                }

                fileCategoryAdapter.notifyItemChanged(i);
                break;
            default:
                CategoryAdapter  categoryAdapter = (CategoryAdapter) this.owner;
                int categoryPosition = this.position;
                CleanCallback callback = categoryAdapter.listener;
                if (callback != null) {
                    BrzLargeFileCleanActivity BrzLargeFileCleanActivity = (BrzLargeFileCleanActivity) callback;
                    for (Object category1 : BrzLargeFileCleanActivity.categories) {
                        FileCategory category = (FileCategory) category1;
                        category.updateTotalSize();
                    }

                    (new Thread(new LargeFileScanTask(BrzLargeFileCleanActivity, 3))).start();
                }

                categoryAdapter.notifyItemChanged(categoryPosition);
                break;
        }
    }
}
