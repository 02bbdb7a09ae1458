// Stand-in for MPAndroidChart's Entry (MPAndroidChart is not served): d is x, b is y.
package com.github.mikephil.charting.data;

public class Entry {
    public float b;
    public float d;

    public Entry(float x, float y) {
        this.d = x;
        this.b = y;
    }
}
