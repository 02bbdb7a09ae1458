// Stand-in for MPAndroidChart's MoveViewJob (MPAndroidChart is not served); j is its pool, b() takes a job.
package com.github.mikephil.charting.jobs;

public class MoveViewJob extends ViewPortJob {
    public static final Pool j = new Pool();

    public static final class Pool {
        public Object b() {
            return new MoveViewJob();
        }
    }

    /** The stand-in chart always shows its whole window, so moving only redraws it. */
    @Override
    public void run() {
        if (i != null) {
            i.invalidate();
        }
    }
}
