// Stand-in for material 1.8+'s SideSheetBehavior (absent from the served material 1.2.1), used only by largefile/AdapterCallback's side-sheet code; compile-only, no job reaches it.
package com.google.android.material.sidesheet;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference p;

    public void s(int state) {
    }

    public static class SettleRunnable implements Runnable {
        public SettleRunnable(int state, SideSheetBehavior behavior) {
        }

        /**
         * Does nothing when run.
         */
        @Override
        public void run() {
        }
    }
}
