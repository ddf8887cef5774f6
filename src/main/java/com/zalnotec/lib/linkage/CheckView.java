/*
 * Draws a fixed check mark scaled to the largest square that fits inside the padding, centred in
 * the space left over; setColor repaints it in a new colour.
 */
package com.zalnotec.lib.linkage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 选中标记：在视图内画一个对勾，颜色由 setColor 设置
 */
public class CheckView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(Color.parseColor("#3589DE"));
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 100×60 view without padding gives size 60, left 20, top 0 and a stroke width
        // of 7.5; a zero or negative content area draws nothing.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mPaint.setStrokeWidth(size / 8f);
        mPath.reset();
        // The points are fractions of size, so the mark keeps its shape at any size.
        mPath.moveTo(left + size * 0.15f, top + size * 0.52f);
        mPath.lineTo(left + size * 0.40f, top + size * 0.76f);
        mPath.lineTo(left + size * 0.87f, top + size * 0.26f);
        canvas.drawPath(mPath, mPaint);
    }
}
