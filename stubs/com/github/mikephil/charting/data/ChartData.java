// Stand-in for MPAndroidChart's ChartData (MPAndroidChart is not served): a/b y max/min, c/d x max/min, i the data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
    public float h;
    public List<IDataSet> i = new ArrayList<IDataSet>();

    /** The data set at the index, or null. */
    public IDataSet b(int index) {
        return index >= 0 && index < i.size() ? i.get(index) : null;
    }

    /** Recomputes the minimum and maximum over all sets. */
    public void a() {
        a = e = g = -Float.MAX_VALUE;
        b = f = h = Float.MAX_VALUE;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        for (IDataSet set : i) {
            DataSet s = (DataSet) set;
            s.a();
            a = Math.max(a, s.p);
            b = Math.min(b, s.q);
            c = Math.max(c, s.r);
            d = Math.min(d, s.s);
        }
    }

    /** The number of entries in all sets. */
    public int c() {
        int count = 0;
        for (IDataSet set : i) {
            count += ((DataSet) set).o.size();
        }
        return count;
    }
}
