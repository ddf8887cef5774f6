/*
 * The owning view calls onSizeChanged on every resize. That sets the layer bounds and calls
 * invalidateView, which rebuilds the clip path from the size, padding and radii, and the touch
 * region from that path. drawBorder strokes the same path, and refreshState pushes the checked
 * flag onto a Checkable view. Setting the radii, stroke or flags does not rebuild the path, so
 * invalidateView must run again after the radii or isRoundAsCircle change.
 */
package com.quanorio.owner.view.rcview.corner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * The rounded-corner state of an RC view: corner radii (x/y pairs: top-left, top-right, bottom-right,
 * bottom-left), clip path, stroke and checked state, kept in step with the view's size.
 */
class RoundHelper {
    /**
     * All zero at first, which gives square corners. radii() returns this array itself, so writes
     * into it take effect at the next invalidateView.
     */
    private val radii = FloatArray(8)
    private val clipPath = Path()
    private val layer = RectF()
    private val region = Region()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeWidth = 0
    private var strokeColor = 0
    var isClipBackground = false
    var isRoundAsCircle = false
    var isChecked = false
    var listener: OnCheckedChangeListener? = null

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: View, isChecked: Boolean)
    }

    /** The project declares no RC attributes: the defaults stand. */
    fun initAttrs(context: Context, attrs: AttributeSet) = Unit

    fun radii(): FloatArray = radii

    fun strokeWidth(): Int = strokeWidth

    fun setStrokeWidth(width: Int) {
        strokeWidth = width
    }

    fun strokeColor(): Int = strokeColor

    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    fun setMOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    fun onSizeChanged(view: View, w: Int, h: Int) {
        // The layer covers the whole view, padding included, while the clip path is inset by the
        // padding.
        layer.set(0f, 0f, w.toFloat(), h.toFloat())
        invalidateView(view)
    }

    fun layerBounds(): RectF = layer

    fun clipPath(): Path = clipPath

    fun touchBounds(): Region = region

    /** Rebuilds the clip path and the touch region from the size, padding and radii. */
    fun invalidateView(view: View) {
        val area = RectF(view.paddingLeft.toFloat(), view.paddingTop.toFloat(),
                (view.width - view.paddingRight).toFloat(), (view.height - view.paddingBottom).toFloat())
        clipPath.reset()
        if (isRoundAsCircle) {
            // Circle mode ignores the radii and draws the largest circle that fits the padded
            // area. For example, a 100 by 60 area gives a radius of 30, centred on that area.
            clipPath.addCircle(area.centerX(), area.centerY(), minOf(area.width(), area.height()) / 2, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(area, radii, Path.Direction.CW)
        }
        // The region is clipped to the view's full rectangle, so touches count only inside the
        // path and within the view's bounds.
        region.setPath(clipPath, Region(Rect(0, 0, view.width, view.height)))
    }

    fun drawBorder(canvas: Canvas) {
        // A width of 0 or less draws no border. The stroke is centred on the path, so half its
        // width falls outside the clip shape.
        if (strokeWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth.toFloat()
            paint.color = strokeColor
            canvas.drawPath(clipPath, paint)
        }
    }

    /** A checkable view's checked state follows this helper's. */
    fun refreshState(view: View) {
        // Sets the state only when it differs, so an unchanged state does not call the view's
        // setChecked again.
        if (view is Checkable && view.isChecked != isChecked) {
            view.isChecked = isChecked
        }
    }
}
