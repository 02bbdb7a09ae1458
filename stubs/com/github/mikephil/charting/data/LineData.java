// Stand-in for MPAndroidChart's LineData (MPAndroidChart is not served).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class LineData extends ChartData {
    public LineData(IDataSet... sets) {
        for (IDataSet set : sets) {
            dataSets.add(set);
        }
        calcMinMax();
    }
}
