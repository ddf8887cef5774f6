/*
 * onMeasure asks for 60 dp and lets resolveSize fit that to the parent: an exact size wins, and an
 * at-most limit below 60 dp caps it. onDraw fits the largest square into the padded area and
 * centers it. It then draws the track and the progress arc on the same bounds.
 */
package com.quanorio.base_widget.view.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring progress: a grey track with a blue arc of progress / 100 of the circle, starting at the
 * top and running clockwise. Without a fixed size it measures 60 dp square.
 */
class DonutProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val strokeWidth = 4 * density
    private val defaultSize = (60 * density).toInt()
    private val arcBounds = RectF()

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@DonutProgress.strokeWidth
        color = Color.parseColor("#E5E5E5")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@DonutProgress.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#2F7BFF")
    }

    /**
     * Kept within 0..MAX.
     */
    var progress: Int = 0
        set(value) {
            // Example: 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, MAX)
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(defaultSize, widthMeasureSpec),
            resolveSize(defaultSize, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Bounds are inset by half the stroke, so the stroke, which is centered on the oval, stays
        // inside the square. Example: a 120 px square with an 8 px stroke at density 2 gives
        // bounds from 4 to 116. Progress 25 then sweeps 90 degrees, from the top (-90) to the
        // right side.
        val half = strokeWidth / 2
        val side = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (width - paddingLeft - paddingRight - side) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - side) / 2
        arcBounds.set(left + half, top + half, left + side - half, top + side - half)
        canvas.drawOval(arcBounds, trackPaint)
        canvas.drawArc(arcBounds, -90f, 360f * progress / MAX, false, progressPaint)
    }

    companion object {
        const val MAX = 100
    }
}
