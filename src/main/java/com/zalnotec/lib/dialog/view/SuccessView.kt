/*
 * Animates a success mark: one ValueAnimator writes its value to progress, each update invalidates
 * the view, and onDraw turns progress into a growing arc and then a growing check path. Nothing
 * moves until start is called, and each run that finishes notifies the listener given to
 * setOnDrawFinishListener.
 */
package com.zalnotec.lib.dialog.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.zalnotec.lib.dialog.listener.ViewClickListener

/**
 * Success indicator: the animator runs from 0 to 2. From 0 to 1 it draws the circle, from 1 to 2
 * the check mark (short stroke down to the bottom point, then the long stroke up to the right).
 */
class SuccessView(context: Context?, attrs: AttributeSet?) : BaseLoadingView(context, attrs) {
    private val paint: Paint = Paint()
    private var onDrawFinishListener: ViewClickListener? = null
    private var progress = 0f
    private val animator = ValueAnimator.ofFloat(0f, 2f)
    private val path = Path()

    /**
     * The paint copies successColor and strokeWidth once, here, so later changes to those values
     * do not reach it.
     */
    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = successColor
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both sides use mWidth, so the circle is fitted into a square even if the view's height
        // differs.
        val oval = RectF(mPadding, mPadding, mWidth - mPadding, mWidth - mPadding)
        // Capping progress at 1 keeps the full circle drawn during the check-mark phase.
        canvas.drawArc(oval, -90f, 360f * progress.coerceAtMost(1f), false, paint)
        if (progress <= 1f) return

        // Check mark points, relative to the drawing square.
        val startX = mWidth * 0.28f
        val startY = mWidth * 0.52f
        val bottomX = mWidth * 0.44f
        val bottomY = mWidth * 0.67f
        val endX = mWidth * 0.73f
        val endY = mWidth * 0.36f
        // The first third of the second phase draws the short stroke, the rest the long one.
        val t = progress - 1f
        // path is reused across frames, so it must be reset or earlier strokes would pile up.
        path.reset()
        path.moveTo(startX, startY)
        // Example: t = 0.2 gives f = 0.6, so the short stroke is 60% drawn; t = 0.5 gives f = (0.5
        // − 1/3) × 1.5 = 0.25, so the whole short stroke and a quarter of the long one.
        if (t < 1f / 3f) {
            val f = t * 3f
            path.lineTo(startX + (bottomX - startX) * f, startY + (bottomY - startY) * f)
        } else {
            val f = (t - 1f / 3f) * 1.5f
            path.lineTo(bottomX, bottomY)
            path.lineTo(bottomX + (endX - bottomX) * f, bottomY + (endY - bottomY) * f)
        }
        canvas.drawPath(path, paint)
    }

    fun setOnDrawFinishListener(listener: ViewClickListener) {
        onDrawFinishListener = listener
    }

    /**
     * With the linear interpolator and the default 750 ms, the circle takes 375 ms, the short
     * stroke 125 ms and the long stroke 250 ms.
     */
    fun start(duration: Long = 750) {
        // The old listeners go first, so restarting does not report a finish.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = 0
        animator.addUpdateListener { animation ->
            progress = animation.animatedValue as Float
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // LoadingDialog takes this as the trigger for auto-dismiss.
                onDrawFinishListener?.onViewClick(this@SuccessView)
            }
        })
        animator.start()
    }
}
