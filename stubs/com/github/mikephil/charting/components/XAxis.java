// Stand-in for MPAndroidChart's XAxis: x is the axis range.
package com.github.mikephil.charting.components;

public class XAxis {
    public float x;
}
