// Stand-in for MPAndroidChart's ViewPortHandler (MPAndroidChart is not served): chart size, content rect and the x scale limits.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {
    public final Matrix touchMatrix = new Matrix();
    public final RectF contentRect = new RectF();
    public float chartHeight;
    public float chartWidth;
    public float minScaleX = 1f;
    public float maxScaleX = Float.MAX_VALUE;

    /** Keeps translation and scale within bounds; the stand-in draws unscaled, so nothing to do. */
    public void limitTransAndScale(RectF content, Matrix matrix) {
    }
}
