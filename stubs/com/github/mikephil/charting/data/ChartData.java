// Stand-in for MPAndroidChart's ChartData (MPAndroidChart is not served): its data sets with their y and x extremes, overall and per axis.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    public float rightAxisMax;
    public float rightAxisMin;
    public float leftAxisMax;
    public float leftAxisMin;
    public List<IDataSet> dataSets = new ArrayList<IDataSet>();

    /** The data set at the index, or null. */
    public IDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** Recomputes the minimum and maximum over all sets. */
    public void calcMinMax() {
        // Unlike the library, the left and right axis extremes stay at these sentinel values,
        // because this stub never splits the sets by axis dependency.
        yMax = rightAxisMax = leftAxisMax = -Float.MAX_VALUE;
        yMin = rightAxisMin = leftAxisMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (IDataSet set : dataSets) {
            DataSet s = (DataSet) set;
            s.calcMinMax();
            yMax = Math.max(yMax, s.yMax);
            yMin = Math.min(yMin, s.yMin);
            xMax = Math.max(xMax, s.xMax);
            xMin = Math.min(xMin, s.xMin);
        }
    }

    /** The number of entries in all sets. */
    public int getEntryCount() {
        int count = 0;
        for (IDataSet set : dataSets) {
            count += ((DataSet) set).values.size();
        }
        return count;
    }
}
