package app.ipc;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Deferred call that runs F on the stored behavior with the stored view, false, and the stored
 * state.
 */
public final class BottomSheetStateTask implements Runnable {
    public final Object behavior;
    public final Object view;
    public final int state;

    public BottomSheetStateTask(BottomSheetBehavior behavior, View view, int state) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
    }

    @Override
    public final void run() {
        ((BottomSheetBehavior) this.behavior).F((View) this.view, false, this.state);
    }
}
