// Stand-in for MPAndroidChart's LineChart: keeps its data and draws set 0 as a plain line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    public final XAxis xAxis = new XAxis();
    public final ViewPortHandler viewPortHandler = new ViewPortHandler();
    public final ArrayList<Runnable> pendingJobs = new ArrayList<Runnable>();
    public final Transformer transformer = new Transformer();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FF3173F6"));
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    /** Recomputes the x range and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.calcMinMax();
            xAxis.axisRange = data.getEntryCount() > 0 ? data.xMax - data.xMin : 0;
        }
        invalidate();
    }

    /** The transformer of an axis. */
    public Transformer getTransformer(int axis) {
        // The axis is ignored, and one shared transformer is returned. MPAndroidChart keeps a
        // separate transformer for the left and the right y axis.
        return transformer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.chartHeight = h;
        viewPortHandler.chartWidth = w;
        viewPortHandler.contentRect.set(0, 0, w, h);
        for (Runnable job : pendingJobs) {
            post(job);
        }
        pendingJobs.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only data set 0 is drawn, as a bare line. MPAndroidChart renders every set, along with
        // the axes, the grid lines, the legend and the value circles.
        if (data == null || data.getDataSetByIndex(0) == null) {
            return;
        }
        List<Entry> values = ((DataSet) data.getDataSetByIndex(0)).values;
        if (values.size() < 2) {
            return;
        }
        // Points are spaced evenly in list order, oldest on the left.
        float xStep = getWidth() / (float) (values.size() - 1);
        float ySpan = Math.max(1f, data.yMax - data.yMin);
        for (int n = 1; n < values.size(); n++) {
            float y0 = getHeight() - (values.get(n - 1).y - data.yMin) / ySpan * getHeight();
            float y1 = getHeight() - (values.get(n).y - data.yMin) / ySpan * getHeight();
            canvas.drawLine((n - 1) * xStep, y0, n * xStep, y1, paint);
        }
    }
}
