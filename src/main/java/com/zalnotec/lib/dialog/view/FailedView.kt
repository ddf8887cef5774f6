/*
 * Animates a failure mark with one ValueAnimator that runs from 0 to 2. Its value first sweeps an
 * open circular arc, then draws two crossing diagonal strokes. Each start() stops the animator and
 * rebuilds its listeners, so only one update listener and one end listener are attached at a time.
 * When the animator ends, the registered ViewClickListener is called, and LoadingDialog uses that
 * call to schedule auto-dismiss.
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
import com.common.util.screen.ScreenUtil
import com.zalnotec.lib.dialog.listener.ViewClickListener

class FailedView(context: Context?, attrs: AttributeSet?) :
    BaseLoadingView(context, attrs) {
    private val paint: Paint = Paint()
    private var onDrawFinishListener: ViewClickListener? = null

    private var sweepAngle = 0f
    private var progress = 0f
    /**
     * Values 0 to 1 drive the arc, 1 to 1.5 the first diagonal and 1.5 to 2 the second. With the
     * default 750 ms linear run, each diagonal gets 187.5 ms.
     */
    private var animator = ValueAnimator.ofFloat(0f, 2f)
    private val inset = 15f

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = failedColor
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val oval = RectF(mPadding, mPadding, mWidth - mPadding, mWidth - mPadding)
        canvas.drawArc(oval, 60f, sweepAngle, false, paint) // 绘制圆弧

        val inset_i = ScreenUtil.dpToPx(context, inset)
        // leftX grows from 0 to the full diagonal span. For example, mWidth 100, mPadding 5 and an
        // inset of 30 px give a span of 30, and progress 1.25 gives leftX 15.
        if (progress in 1.0f..1.5f) {
            val leftX = (mWidth - 2 * mPadding - 2 * inset_i) * (progress - 1.0f) * 2
            canvas.drawLine(
                mPadding + inset_i.toFloat(),
                mPadding + inset_i.toFloat(),
                mPadding + inset_i.toFloat() + leftX,
                mPadding + inset_i.toFloat() + leftX,
                paint
            )

        }
        // At exactly 1.5 both branches run. In this branch the first diagonal is drawn in full and
        // the second grows from the top-right corner toward the bottom-left.
        if (progress in 1.5f..2f) {
            val rightX = mWidth - mPadding - inset_i
            val leftX = (mWidth - 2 * mPadding - 2 * inset_i) * (progress - 1.5f) * 2
            canvas.drawLine(
                mPadding + inset_i.toFloat(),
                mPadding + inset_i.toFloat(),
                mWidth - mPadding - inset_i.toFloat(),
                mWidth - mPadding - inset_i.toFloat(),
                paint
            )
            canvas.drawLine(
                rightX.toFloat(), mPadding + inset_i.toFloat(),
                rightX.toFloat() - leftX,
                mPadding + inset_i.toFloat() + leftX,
                paint
            )
        }
    }

    fun setOnDrawFinishListener(listener: ViewClickListener) {
        onDrawFinishListener = listener
    }

    fun start(duration: Long = 750) {
        stop()
        startAnimation(duration)
    }

    fun stop() {
        clearAnimation()
        animator.repeatCount = 1
        animator.cancel()
        animator.end()
    }

    private fun startAnimation(duration: Long) {
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = 0
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Float
            // Once the value passes 1, the arc stays at 330 degrees, leaving a 30 degree gap at
            // its start angle of 60 degrees.
            sweepAngle = 330 * alpha
            if (sweepAngle > 330) sweepAngle = 330f
            progress = alpha
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onDrawFinishListener?.onViewClick(this@FailedView)
            }
        })
        animator.start()
    }

    override fun reset() {

    }
}
