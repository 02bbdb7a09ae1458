/*
 * Draws a circular battery gauge: a full ring in backgroundColor, plus a gradient arc that starts
 * at 12 o'clock and sweeps clockwise in proportion to progress. setProgress keeps progress between
 * 0 and 100. The constructor reads XML attributes and sets up both stroke paints. onSizeChanged
 * fits the ring bounds and builds the gradient shader, and onDraw only paints from that cached
 * state. The setters change state and call invalidate to repaint.
 */
package com.galnonex.brzyeec.neact.cview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.galnonex.brzyeec.R;

import styleable.BatteryCircleStyleable;

public class BatteryCircleView extends View {
    public int progress = 0;
    public int backgroundColor = Color.parseColor("#FFE5F3FF");
    public int progressStartColor = Color.parseColor("#FF3173F6");
    public int progressEndColor = Color.parseColor("#FF219FFB");

    /**
     * The value is given in dp. The constructor and setStrokeWidth multiply it by the display
     * density, so after construction it holds pixels; for example, 4 dp at density 2.75 becomes 11
     * px.
     */
    public float strokeWidth = 4f;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();

    public BatteryCircleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, BatteryCircleStyleable.ATTRS);
            // When an attribute is absent from the XML, it falls back to the field's current
            // value.
            this.progress = typedArray.getInteger(R.styleable.BatteryCircleView_bcv_progress, this.progress);
            this.backgroundColor = typedArray.getColor(R.styleable.BatteryCircleView_bcv_backgroundColor, this.backgroundColor);
            this.progressStartColor = typedArray.getColor(R.styleable.BatteryCircleView_bcv_progressStartColor, this.progressStartColor);
            this.progressEndColor = typedArray.getColor(R.styleable.BatteryCircleView_bcv_progressEndColor, this.progressEndColor);
            this.strokeWidth = typedArray.getDimension(R.styleable.BatteryCircleView_bcv_strokeWidth, this.strokeWidth * context.getResources().getDisplayMetrics().density);
            typedArray.recycle();
        } else {
            this.strokeWidth *= context.getResources().getDisplayMetrics().density;
        }

        // progressPaint gets no color here; its look comes from the shader installed in
        // onSizeChanged.
        backgroundPaint.setStrokeWidth(this.strokeWidth);
        progressPaint.setStrokeWidth(this.strokeWidth);
        backgroundPaint.setColor(this.backgroundColor);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(this.arcBounds, this.backgroundPaint);
        if (this.progress > 0) {
            // The sweep is progress percent of 360 degrees, starting at -90, the top. Progress 75
            // gives 75 * 360 / 100 = 270 degrees, so the arc ends at 9 o'clock. Progress 0 draws
            // only the track.
            canvas.drawArc(this.arcBounds, -90, this.progress * 360.0f / 100.0f, false, this.progressPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float halfStroke = this.strokeWidth / 2;
        // Insetting by half the stroke keeps the whole stroke inside the view. A 200 px square
        // with an 11 px stroke gives bounds from 5.5 to 194.5.
        this.arcBounds.set(halfStroke, halfStroke, w - halfStroke, h - halfStroke);

        // SweepGradient blends clockwise from the start color to the end color, beginning at the 3
        // o'clock direction around the ring centre. It is rebuilt whenever the size changes.
        SweepGradient gradient = new SweepGradient(this.arcBounds.centerX(), this.arcBounds.centerY(),
                new int[]{this.progressStartColor, this.progressEndColor}, null);
        this.progressPaint.setShader(gradient);
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        this.backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: -5 becomes 0 and 130 becomes 100. An unchanged value
        // skips the redraw.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        if (this.progress != progress) {
            this.progress = progress;
            invalidate();
        }
    }

    public void setStrokeWidth(float width) {
        // Like the XML default, the width is taken in dp. arcBounds is refitted to the current
        // size, but the gradient shader is left as it is.
        this.strokeWidth = width * getContext().getResources().getDisplayMetrics().density;
        backgroundPaint.setStrokeWidth(this.strokeWidth);
        progressPaint.setStrokeWidth(this.strokeWidth);

        float halfStroke = this.strokeWidth / 2;
        this.arcBounds.set(halfStroke, halfStroke, getWidth() - halfStroke, getHeight() - halfStroke);
        invalidate();
    }

    public int getProgress() {
        return this.progress;
    }
}
