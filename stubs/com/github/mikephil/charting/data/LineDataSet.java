// Stand-in for MPAndroidChart's LineDataSet (MPAndroidChart is not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet {
    public final String label;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries);
        this.label = label;
    }
}
