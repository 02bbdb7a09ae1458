// Stand-in for MPAndroidChart's DataSet (MPAndroidChart is not served): o entries, p/q y max/min, r/s x max/min.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class DataSet implements IDataSet {
    public List<Entry> o;
    public float p = -Float.MAX_VALUE;
    public float q = Float.MAX_VALUE;
    public float r = -Float.MAX_VALUE;
    public float s = Float.MAX_VALUE;
    /** Axis dependency: 0 left, 1 right. */
    public int d;

    public DataSet(List<Entry> entries) {
        this.o = entries == null ? new ArrayList<Entry>() : entries;
        a();
    }

    /** Recomputes the minimum and maximum of x and y. */
    public void a() {
        p = -Float.MAX_VALUE;
        q = Float.MAX_VALUE;
        r = -Float.MAX_VALUE;
        s = Float.MAX_VALUE;
        for (Entry e : o) {
            p = Math.max(p, e.b);
            q = Math.min(q, e.b);
            r = Math.max(r, e.d);
            s = Math.min(s, e.d);
        }
    }

    /** The entry whose x is closest to the given x, or null when there is none. */
    public Entry d(float x, float closestToY, int rounding) {
        Entry best = null;
        for (Entry e : o) {
            if (best == null || Math.abs(e.d - x) < Math.abs(best.d - x)) {
                best = e;
            }
        }
        return best;
    }
}
