/*
 * Draws a square corner badge with a rotated label in it. onMeasure picks a square size and stores
 * it in dialWidth and dialHeight. onDraw then fills the triangle above the top-left to
 * bottom-right diagonal, with a rounded top-right corner, and draws the label inside it. The label
 * text, colour and size come from XML attributes in the constructor or from the setters, which
 * copy values into textPaint where it needs them and call invalidate. onDraw uses the sizes
 * onMeasure last stored, so before the first measure pass both are 0 and nothing visible is drawn.
 */
package com.galnonex.brzyeec.afirst.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonex.brzyeec.R;

import styleable.StyleAttrs;

public class HotView extends View {
    /**
     * This initializer runs after View's constructor has returned, so getResources is usable here;
     * an XML hotText attribute can replace the value later.
     */
    public String text = getResources().getString(R.string.hot);
    public int textColor = 0xFFFFFFFF;
    /**
     * Paint.setTextSize takes pixels, so this default is 14 px, while an XML dimension is
     * converted to pixels by getDimension.
     */
    public float textSize = 14f;
    /**
     * Degrees, turned about the text anchor point; setRotation is the only setter that changes it.
     */
    public float textRotation = 45f;
    public int dialWidth, dialHeight;

    public final Paint arcPaint;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.parseColor("#FF803B"));
        arcPaint.setStyle(Paint.Style.FILL);

        if (attrs != null) {
            // The R.styleable.HotView_* indices are read as positions in StyleAttrs.attrs, so that
            // array must list the attributes in that order.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleAttrs.attrs);
            // getString returns null when the attribute is absent, and then the string resource
            // default is kept.
            text = typedArray.getString(R.styleable.HotView_hotText) != null ? typedArray.getString(R.styleable.HotView_hotText) : text;
            textColor = typedArray.getColor(R.styleable.HotView_hotTextColor, textColor);
            textSize = typedArray.getDimension(R.styleable.HotView_hotTextSize, textSize);
            typedArray.recycle();
        }

        // Repeated because the paint was set up with the defaults before the attributes were read.
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = 80;
        int desiredHeight = 80;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width;
        int height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(widthSize, desiredWidth);
        } else {
            width = desiredWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(heightSize, desiredHeight);
        } else {
            height = desiredHeight;
        }
        // Taking the smaller side keeps the view square. Example: EXACTLY 200 wide and AT_MOST 150
        // high give 200 and min(150, 80) = 80, so the view is 80 x 80. The desired 80 is raw
        // pixels.
        int dim = Math.min(width, height);
        setMeasuredDimension(dim, dim);

        dialWidth = dim;
        dialHeight = dim;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Draw the arc
        canvas.save();
        Path path = new Path();
        // The radius is 20 dp in pixels. At density 2 it is 40, so for an 80 px view the arc oval
        // is (0,0,80,80) and the quarter arc runs from (40,0) on the top edge to (80,40) on the
        // right edge.
        float radius = 20 * getResources().getDisplayMetrics().density;
        path.moveTo(0, 0);
        path.lineTo(dialWidth - radius, 0);
        path.arcTo(new RectF(dialWidth - (radius * 2), 0, dialWidth, radius * 2), 270, 90);
        path.lineTo(dialWidth, dialHeight);
        path.lineTo(0, 0);
        canvas.clipPath(path);
        canvas.drawPath(path, arcPaint);
        // Restoring here removes the clip, so the label drawn next is not cut to the triangle.
        canvas.restore();

        // Draw the text
        canvas.save();
        // The anchor is at two thirds of the width and one third of the height, which lies inside
        // the triangle; for a 90 px view it is (60,30).
        float x = dialWidth / 2f + dialWidth / 6f;
        float y = dialHeight / 2f - dialHeight / 6f;
        canvas.rotate(textRotation, x, y);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Adding half the text bounds height moves the baseline down so the glyphs centre
        // vertically on the anchor; CENTER alignment centres them horizontally.
        canvas.drawText(text, x, y + textBounds.height() / 2f, textPaint);
        canvas.restore();
    }

    @Override
    public void setRotation(float rotation) {
        this.textRotation = rotation;
        invalidate();
    }

    public void setText(String text) {
        // onDraw reads text directly, so only the field needs to change; a null text makes onDraw
        // throw at text.length().
        this.text = text;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        invalidate();
    }
}
