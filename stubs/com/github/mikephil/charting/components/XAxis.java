// Stand-in for MPAndroidChart's XAxis: its axis range.
package com.github.mikephil.charting.components;

public class XAxis {
    public float axisRange;
}
