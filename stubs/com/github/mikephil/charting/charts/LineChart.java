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
    public final XAxis k = new XAxis();
    public final ViewPortHandler t = new ViewPortHandler();
    public final ArrayList<Runnable> C = new ArrayList<Runnable>();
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
        d();
    }

    public LineData getData() {
        return data;
    }

    /** notifyDataSetChanged: recomputes the x range and redraws. */
    public void d() {
        if (data != null) {
            data.a();
            k.x = data.c() > 0 ? data.c - data.d : 0;
        }
        invalidate();
    }

    /** The transformer of an axis. */
    public Transformer f(int axis) {
        return transformer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        t.c = h;
        t.d = w;
        t.b.set(0, 0, w, h);
        for (Runnable job : C) {
            post(job);
        }
        C.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.b(0) == null) {
            return;
        }
        List<Entry> values = ((DataSet) data.b(0)).o;
        if (values.size() < 2) {
            return;
        }
        // Points are spaced evenly in list order, oldest on the left.
        float xStep = getWidth() / (float) (values.size() - 1);
        float ySpan = Math.max(1f, data.a - data.b);
        for (int n = 1; n < values.size(); n++) {
            float y0 = getHeight() - (values.get(n - 1).b - data.b) / ySpan * getHeight();
            float y1 = getHeight() - (values.get(n).b - data.b) / ySpan * getHeight();
            canvas.drawLine((n - 1) * xStep, y0, n * xStep, y1, paint);
        }
    }
}
