// Stand-in for MPAndroidChart's DataSet (MPAndroidChart is not served): its entries with their y and x extremes.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class DataSet implements IDataSet {
    public List<Entry> values;
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    /** Axis dependency: 0 left, 1 right. */
    public int axisDependency;

    public DataSet(List<Entry> entries) {
        this.values = entries == null ? new ArrayList<Entry>() : entries;
        calcMinMax();
    }

    /** Recomputes the minimum and maximum of x and y. */
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (Entry e : values) {
            yMax = Math.max(yMax, e.y);
            yMin = Math.min(yMin, e.y);
            xMax = Math.max(xMax, e.x);
            xMin = Math.min(xMin, e.x);
        }
    }

    /** The entry whose x is closest to the given x, or null when there is none. */
    public Entry getEntryForXValue(float x, float closestToY, int rounding) {
        // closestToY and rounding are ignored. The library binary-searches its entries by x, while
        // this stub scans every entry and keeps the first of two equally close ones.
        Entry best = null;
        for (Entry e : values) {
            if (best == null || Math.abs(e.x - x) < Math.abs(best.x - x)) {
                best = e;
            }
        }
        return best;
    }
}
