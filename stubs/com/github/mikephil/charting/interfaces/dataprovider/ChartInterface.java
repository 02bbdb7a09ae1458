// Stand-in for MPAndroidChart's ChartInterface (MPAndroidChart is not served), used only by the chart/highlight code; compile-only, no job reaches it.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface ChartInterface {
}
