// Stand-in for MPAndroidChart's ViewPortHandler (MPAndroidChart is not served): c/d chart height/width, g/h x scale min/max.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {
    public final Matrix a = new Matrix();
    public final RectF b = new RectF();
    public float c;
    public float d;
    public float g = 1f;
    public float h = Float.MAX_VALUE;

    /** Keeps translation and scale within bounds; the stand-in draws unscaled, so nothing to do. */
    public void d(RectF content, Matrix matrix) {
    }
}
