// Stand-in for MPAndroidChart's MoveViewJob (MPAndroidChart is not served); pool hands out jobs.
package com.github.mikephil.charting.jobs;

public class MoveViewJob extends ViewPortJob {
    public static final Pool pool = new Pool();

    public static final class Pool {
        /**
         * Always builds a new job and never reuses one, unlike a library pool.
         */
        public Object get() {
            return new MoveViewJob();
        }
    }

    /** The stand-in chart always shows its whole window, so moving only redraws it. */
    @Override
    public void run() {
        if (view != null) {
            view.invalidate();
        }
    }
}
