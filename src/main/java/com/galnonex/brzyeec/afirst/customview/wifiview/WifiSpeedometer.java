/*
 * Draws a speed gauge. onSizeChanged sets the arc bounds, inset 40 px from each edge. onDraw
 * strokes a grey 240-degree track, then a coloured arc in proportion to speed over maxSpeed, then
 * eleven ticks with a number on every other one. setSpeed and setMaxSpeed keep speed from going
 * above maxSpeed and request a redraw. A single Paint is reused throughout, and each drawing step
 * resets its width and colour first.
 */
package com.galnonex.brzyeec.afirst.customview.wifiview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonex.brzyeec.R;

public class WifiSpeedometer extends View {




    /**
     * Assigning these public fields directly skips the clamping and the invalidate that the
     * setters do.
     */
    public float speed = 0;

    public float maxSpeed = 100;
    public final Paint paint;
    public final RectF arcBounds;

    public WifiSpeedometer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        arcBounds = new RectF();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Draw the background track
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(30);
        paint.setColor(Color.parseColor("#EEEEEE"));

        // Canvas angles run clockwise from three o'clock. Starting at 150 and sweeping 240 ends at
        // 30, which leaves the gap at the bottom.
        canvas.drawArc(arcBounds, 150, 240, false, paint);

        // Draw the progress arc
        paint.setColor(getResources().getColor(R.color.wifi_process));

        // Example: speed 25 with maxSpeed 100 gives 0.25 * 240 = 60 degrees.
        float angle = (speed / maxSpeed) * 240;

        canvas.drawArc(arcBounds, 150, angle, false, paint);

        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#999999"));

        // The radius comes from the width alone. If the view is not square the track is an oval,
        // but the ticks still sit on a circle.
        float radius = arcBounds.width() / 2;
        float centerX = arcBounds.centerX();
        float centerY = arcBounds.centerY();

        for (int i = 0; i <= 10; i++) {
            // Ten 24-degree steps cover the 240-degree sweep: i = 0 is at 150 degrees and i = 10
            // is at 390, the same as 30.
            float degrees = 150 + i * 24;
            double radians = Math.toRadians(degrees);
            float startX = (float) (centerX + (radius - 40) * Math.cos(radians));
            float startY = (float) (centerY + (radius - 40) * Math.sin(radians));
            float endX = (float) (centerX + (radius - 60) * Math.cos(radians));
            float endY = (float) (centerY + (radius - 60) * Math.sin(radians));
            canvas.drawLine(startX, startY, endX, endY, paint);

            if (i % 2 == 0) {
                paint.setTextSize(24);
                paint.setTextAlign(Paint.Align.CENTER);
                // Even ticks get labels: maxSpeed 100 gives 0, 20, ... 100. The int cast
                // truncates, so maxSpeed 33 labels tick 2 as 6, not 6.6.
                float labelValue = (maxSpeed / 10) * i;
                float labelX = (float) (centerX + (radius - 80) * Math.cos(radians));
                float labelY = (float) (centerY + (radius - 80) * Math.sin(radians));
                canvas.drawText(String.valueOf((int) labelValue), labelX, labelY, paint);
            }
        }
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The 40 px inset leaves room for half of the 30 px track stroke, which is centred on the
        // arc.
        arcBounds.set(40, 40, w - 40, h - 40);
    }

    public void setSpeed(float speed) {
        // Caps the value from above only; negative speeds are kept as given.
        this.speed = Math.min(speed, maxSpeed);
        invalidate();
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        // Clamps the current speed again: speed 80 followed by setMaxSpeed(50) leaves speed at 50.
        this.speed = Math.min(speed, maxSpeed);
        invalidate();
    }
}
