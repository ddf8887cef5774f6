/*
 * Draws a flat bar filled to progress percent of the view's width, with thickness taken from the
 * view's height. setProgress and getProgress form an int "progress" property, so an ObjectAnimator
 * can animate it by name. Each progress or color change redraws.
 */
package com.quanorio.base_web.widget.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.quanorio.base_web.R

class WebProgressBar : View {
    private val paint: Paint
    private var barHeight = 0
    private var progress = 0
    private var progressColor = resources.getColor(R.color.btn_main_bg)

    constructor(context: Context) : super(context) {
        this.paint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.paint.style = Paint.Style.FILL
        this.paint.color = progressColor
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.paint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.paint.style = Paint.Style.FILL
        this.paint.color = progressColor
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Becomes the stroke width in onDraw.
        barHeight = h
    }

    fun setProgressBarColor(newProgressBarColor: Int) {
        paint.color = newProgressBarColor
        invalidate()
    }

    fun setProgress(newProgress: Int) {
        progress = newProgress

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = barHeight.toFloat()
        // The stroke is centered on y=0 and ends at progress percent of the width, so progress 40
        // on a 1000px view ends at 400f. Values are not clamped.
        canvas.drawLine(0f, 0f, (progress * width) / 100.0f, 0f, paint)
    }

    fun getProgress() = progress

    fun reset() {
    }
}
