/*
 * Acts as two callbacks: as an accessibility command it moves a SideSheetBehavior to the state in
 * position, and as the listener of the image and file child adapters it refreshes category totals
 * and rebinds the category row after a selection change. kind separates the two child adapters,
 * but both values take the same path.
 */
package largefile;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.largefile.LargeFileScanTask;
import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;
import com.galnonex.brzyeec.act.a.largef.bean.FileCategory;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * owner must be a SideSheetBehavior when perform() runs and a CategoryAdapter when notifyParent() runs.
 * position is a sheet state in the first case and a category row index in the second.
 */
public  final class AdapterCallback implements AccessibilityViewCommand {

    public final int kind;
    public final Object owner;
    public final int position;

    /**
     * Arguments run position, kind, owner; CategoryAdapter passes its row index, 0 or 1, and
     * itself.
     */
    public AdapterCallback(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    // 外部设置侧边栏状态
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) owner;

        int i = position;
        int newState = i;

        // States 1 and 2 throw, with text naming them: position 2 gives "STATE_SETTLING should not
        // be set externally."
        if (i == 1 || newState == 2) {
            throw new java.lang.IllegalArgumentException("STATE_" + (newState == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.".toString());
        }

        // With no p, or a null get(), there is no child view, so the state goes straight to s.
        if (sideSheetBehavior.p == null || sideSheetBehavior.p.get() == null) {
            sideSheetBehavior.s(newState);
            return true;
        }

        View child = (View) sideSheetBehavior.p.get();
        Runnable settleRunnable = new SideSheetBehavior.SettleRunnable(newState, sideSheetBehavior);

        ViewParent viewParent = child.getParent();

        // With a layout pending and the child attached, the settle is posted to run later rather
        // than against unfinished layout; otherwise it runs at once.
        if (viewParent != null && viewParent.isLayoutRequested()) {

            if (child.isAttachedToWindow()) {
                child.post(settleRunnable);
                return true;
            }
        }

        settleRunnable.run();

        return true;
    }

    /**
     * Recomputes every category's total, starts a LargeFileScanTask with 3 on a new thread, then
     * rebinds the category row at position. listener must be a BrzLargeFileCleanActivity or the
     * cast throws; with no listener only the row is rebound.
     */
    public final void notifyParent() {
        switch (this.kind) {
            case 0:
                CategoryAdapter fileCategoryAdapter = (CategoryAdapter) this.owner;
                int i = this.position;
                CleanCallback cleanCallback = fileCategoryAdapter.listener;
                if (cleanCallback != null) {
                    BrzLargeFileCleanActivity activity = (BrzLargeFileCleanActivity) cleanCallback;
                    for (FileCategory category : activity.categories) {
                        category.updateTotalSize();
                    }

                    (new Thread(new LargeFileScanTask(activity, 3))).start();
                }

                fileCategoryAdapter.notifyItemChanged(i);
                break;
            default:
                CategoryAdapter  categoryAdapter = (CategoryAdapter) this.owner;
                int categoryPosition = this.position;
                CleanCallback callback = categoryAdapter.listener;
                if (callback != null) {
                    BrzLargeFileCleanActivity activity = (BrzLargeFileCleanActivity) callback;
                    for (FileCategory category : activity.categories) {
                        category.updateTotalSize();
                    }

                    (new Thread(new LargeFileScanTask(activity, 3))).start();
                }

                categoryAdapter.notifyItemChanged(categoryPosition);
                break;
        }
    }
}
