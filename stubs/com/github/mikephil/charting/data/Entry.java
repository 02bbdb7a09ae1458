// Stand-in for MPAndroidChart's Entry (MPAndroidChart is not served): x and y.
package com.github.mikephil.charting.data;

public class Entry {
    public float y;
    public float x;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
