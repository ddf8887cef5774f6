/*
 * Draws an indeterminate spinner: a full ring in the configured background color, with a 320
 * degree arc in the foreground color on top. A ValueAnimator from 0 to 1 repeats forever with a
 * linear interpolator. Each update turns the value into the arc's start angle and redraws, so the
 * 40 degree gap circles once per duration.
 */
package com.zalnotec.lib.dialog.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.zalnotec.lib.dialog.listener.ViewClickListener

class LoadingView(context: Context?, attrs: AttributeSet?) : BaseLoadingView(context, attrs) {
    private val paint: Paint = Paint()
    private var startAngle = 0f
    private val bgPaint: Paint = Paint()
    /**
     * Captured once at construction, so later changes to drawBackgroundColor do not reach the
     * ring.
     */
    private val bgColor: Int = drawBackgroundColor
    private var onDrawFinishListener: ViewClickListener? = null
    private var animator = ValueAnimator.ofFloat(0f, 1f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bgPaint.color = bgColor
        // The circle radius mWidth/2 - mPadding matches the arc's oval bounds, so the arc lies
        // exactly on the ring.
        canvas.drawCircle(mWidth / 2, mWidth / 2, mWidth / 2 - mPadding, bgPaint)
        // Read on every draw, so setDrawColor takes effect at the next redraw.
        paint.color = drawForegroundColor
        val oval = RectF(mPadding, mPadding, mWidth - mPadding, mWidth - mPadding)
        canvas.drawArc(oval, startAngle, 360 - 40f, false, paint)
    }

    fun setOnDrawFinishListener(listener: ViewClickListener) {
        onDrawFinishListener = listener
    }

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = bgColor
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        bgPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.STROKE
        bgPaint.color = bgColor
        bgPaint.strokeWidth = strokeWidth
        bgPaint.strokeCap = Paint.Cap.ROUND
    }

    fun start(duration: Long = 1000) {
        stop()
        startAnimation(0f, 1f, duration)
    }

    fun stop() {
        clearAnimation()
        animator.repeatCount = 1
        animator.cancel()
        animator.end()
    }

    private fun startAnimation(start: Float, end: Float, duration: Long) {
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.addUpdateListener { anim ->
            startAngle = 360 * (anim.animatedValue as Float)
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        animator.start()
    }

    override fun reset() {

    }
}
