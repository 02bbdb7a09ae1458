/*
 * setProgress clamps the value and invalidates the view. onDraw rebuilds the geometry from the
 * current size on every pass, so the shape follows layout changes.
 */
package com.galnonex.brzyeec.act.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Rounded battery-shaped outline filled from the left in proportion to progress (0-100). */
public class ProgressRectangleView extends View {
    public int progress;
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public ProgressRectangleView(Context context) {
        this(context, null);
    }

    public ProgressRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        outlinePaint.setStyle(Paint.Style.STROKE);
        // 2 dp converted to pixels, for example 6 px at density 3.
        outlinePaint.setStrokeWidth(2 * density);
        outlinePaint.setColor(Color.parseColor("#FF3173F6"));
        fillPaint.setColor(Color.parseColor("#FF219FFB"));
    }

    public void setProgress(int progress) {
        // Clamps the value, so 150 draws as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the whole stroke width keeps the centred stroke inside the view's bounds.
        float inset = outlinePaint.getStrokeWidth();
        float radius = getHeight() / 6f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, radius, radius, outlinePaint);
        // The second inset keeps the fill inside the outline. For example, at width 200 with a 4
        // px stroke the fill spans 8..192, and progress 50 puts its right edge at 8 + 184 × 0.5 =
        // 100.
        rect.inset(inset, inset);
        rect.right = rect.left + rect.width() * progress / 100f;
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }
}
