// Stand-in for MPAndroidChart's ViewPortJob (MPAndroidChart is not served).
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class ViewPortJob implements Runnable {
    public ViewPortHandler viewPortHandler;
    public float xValue;
    public float yValue;
    public Transformer transformer;
    public View view;
}
