/*
 * Every shape setter updates the radii, the circle flag or the stroke and then rebuilds one Path;
 * onSizeChanged also rebuilds it for the new size. draw clips the whole view to that path only
 * when clipBackground is set. dispatchDraw always clips the children to the path and then strokes
 * the same path, unclipped, on top. Color and clip-background changes only redraw, since they
 * leave the path unchanged.
 */
package com.quanorio.base_widget.view.rcview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.quanorio.base_widget.view.rcview.radius.RadiusView

/**
 * RelativeLayout whose children are clipped to rounded corners (and, with clipBackground, its
 * background too), with an optional stroke along the rounded outline.
 */
class RCRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RadiusView {

    /**
     * x/y radius pairs in Path order: top-left, top-right, bottom-right, bottom-left.
     */
    private val radii = FloatArray(8)
    private val clipPath = Path()
    private val bounds = RectF()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var roundAsCircle = false
    private var clipBackground = false
    private var stroke = 0
    private var strokeColorValue = 0

    init {
        // ViewGroups without a background are marked to skip draw(). Clearing that flag makes the
        // draw override run, and with it the background clipping.
        setWillNotDraw(false)
    }

    override fun isRoundAsCircle(): Boolean = roundAsCircle

    override fun setRoundAsCircle(roundAsCircle: Boolean) {
        this.roundAsCircle = roundAsCircle
        updatePath()
    }

    override fun setRadius(radius: Int) {
        // One radius is used for both axes of all four corners.
        radii.fill(radius.toFloat())
        updatePath()
    }

    override fun setTopLeftRadius(topLeftRadius: Int) = setCorner(0, topLeftRadius)

    override fun setTopRightRadius(topRightRadius: Int) = setCorner(1, topRightRadius)

    override fun setBottomRightRadius(bottomRightRadius: Int) = setCorner(2, bottomRightRadius)

    override fun setBottomLeftRadius(bottomLeftRadius: Int) = setCorner(3, bottomLeftRadius)

    override fun getTopLeftRadius(): Float = radii[0]

    override fun getTopRightRadius(): Float = radii[2]

    override fun getBottomRightRadius(): Float = radii[4]

    override fun getBottomLeftRadius(): Float = radii[6]

    override fun setClipBackground(clipBackground: Boolean) {
        this.clipBackground = clipBackground
        invalidate()
    }

    override fun isClipBackground(): Boolean = clipBackground

    override fun setStrokeWidth(strokeWidth: Int) {
        stroke = strokeWidth
        updatePath()
    }

    override fun getStrokeWidth(): Int = stroke

    override fun setStrokeColor(strokeColor: Int) {
        strokeColorValue = strokeColor
        invalidate()
    }

    override fun getStrokeColor(): Int = strokeColorValue

    private fun setCorner(corner: Int, radius: Int) {
        // Corner n owns indexes 2n and 2n+1, so the getters read the even x value. For example,
        // bottom-right (corner 2) sets indexes 4 and 5.
        radii[corner * 2] = radius.toFloat()
        radii[corner * 2 + 1] = radius.toFloat()
        updatePath()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
    }

    private fun updatePath() {
        // The path is inset by half the stroke, so a stroke centered on it stays within the view.
        // Example: 200 by 100 with stroke 4 gives bounds 2 to 198 by 2 to 98. As a circle, that is
        // a radius of min(196, 96) / 2 = 48, centered at (100, 50). Before the first layout, width
        // and height are 0; onSizeChanged then builds the real path.
        val half = stroke / 2f
        bounds.set(half, half, width - half, height - half)
        clipPath.reset()
        if (roundAsCircle) {
            val r = minOf(bounds.width(), bounds.height()) / 2
            clipPath.addCircle(bounds.centerX(), bounds.centerY(), r, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        }
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        if (clipBackground) {
            // save and restore limit the clip to this draw, so later drawing on the canvas is not
            // cut.
            canvas.save()
            canvas.clipPath(clipPath)
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restore()
        // The stroke is drawn after restore, so it is not clipped, and after the children, so it
        // lies over them. The paint is refreshed from the fields on each draw.
        if (stroke > 0) {
            strokePaint.strokeWidth = stroke.toFloat()
            strokePaint.color = strokeColorValue
            canvas.drawPath(clipPath, strokePaint)
        }
    }
}
