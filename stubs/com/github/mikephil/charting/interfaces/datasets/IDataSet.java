// Stand-in for MPAndroidChart's IDataSet (MPAndroidChart is not served).
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {
}
