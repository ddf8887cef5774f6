/*
 * A RelativeLayout whose corner radii, stroke, background clipping, touch area and checked state
 * are kept in a RoundHelper delegate. Setters write into the delegate and call invalidate(), which
 * lets the delegate update before the normal redraw. Size changes are passed to the delegate,
 * which then supplies the layer bounds, clip path and touch bounds used while drawing and handling
 * touches. The checked state also lives in the delegate: setChecked refreshes the drawable state,
 * which reaches the delegate through drawableStateChanged, and then notifies any registered
 * listener.
 */
package com.quanorio.owner.view.rcview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Checkable
import android.widget.RelativeLayout
import com.quanorio.owner.view.rcview.corner.CornerAttributes
import com.quanorio.owner.view.rcview.corner.RoundHelper

class RCRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Checkable, CornerAttributes {
    // nullable because the super constructor may call invalidate() before this is set
    private val roundDelegate: RoundHelper? = RoundHelper()

    init {
        if (attrs != null) {
            roundDelegate!!.initAttrs(context, attrs)
        }
    }

    override fun isClipBackground(): Boolean = roundDelegate!!.isClipBackground

    override fun setClipBackground(clipBackground: Boolean) {
        roundDelegate!!.isClipBackground = clipBackground
        invalidate()
    }

    override fun isRoundAsCircle(): Boolean = roundDelegate!!.isRoundAsCircle

    override fun setRoundAsCircle(roundAsCircle: Boolean) {
        roundDelegate!!.isRoundAsCircle = roundAsCircle
        invalidate()
    }

    /**
     * radii() stores two adjacent entries per corner, and each getter returns the first of its
     * pair: top-left 0/1, top-right 2/3, bottom-right 4/5, bottom-left 6/7.
     */
    override fun getTopLeftRadius(): Float = roundDelegate!!.radii()[0]

    override fun getTopRightRadius(): Float = roundDelegate!!.radii()[2]

    override fun getBottomLeftRadius(): Float = roundDelegate!!.radii()[6]

    override fun getBottomRightRadius(): Float = roundDelegate!!.radii()[4]

    override var strokeWidth: Int
        get() = roundDelegate!!.strokeWidth()
        set(strokeWidth) {
            roundDelegate!!.setStrokeWidth(strokeWidth)
            invalidate()
        }
    override var strokeColor: Int
        get() = roundDelegate!!.strokeColor()
        set(strokeColor) {
            roundDelegate!!.setStrokeColor(strokeColor)
            invalidate()
        }

    /**
     * The delegate receives the new width and height here, and later calls to layerBounds,
     * clipPath and touchBounds read from it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        roundDelegate!!.onSizeChanged(this, w, h)
    }

    protected override fun dispatchDraw(canvas: Canvas) {
        // Children and the border are drawn into an offscreen layer limited to the delegate's
        // bounds, and restore() composites it back, so drawBorder works on the children's pixels
        // as one layer.
        canvas.saveLayer(roundDelegate!!.layerBounds(), null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        roundDelegate!!.drawBorder(canvas)
        canvas.restore()
    }

    public override fun draw(canvas: Canvas) {
        // With background clipping on, the clip is applied before super.draw, which paints the
        // background and then the children. The save/restore pair keeps the clip from leaking into
        // later drawing on the same canvas.
        if (roundDelegate!!.isClipBackground) {
            canvas.save()
            canvas.clipPath(roundDelegate!!.clipPath())
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        if (action == MotionEvent.ACTION_DOWN) {
            // A down event outside touchBounds returns false, so this view does not take the
            // gesture and receives none of its later events.
            if (!roundDelegate!!.touchBounds().contains(ev.x.toInt(), ev.y.toInt())) {
                return false
            }
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            refreshDrawableState()
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture gets no ACTION_UP, so the pressed state is cleared here.
            isPressed = false
            refreshDrawableState()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setRadius(radius: Int) {
        var i = 0
        // len is the last index, so the loop writes every entry, setting both halves of each
        // corner's pair to the same value.
        val len = roundDelegate!!.radii().size - 1
        while (i <= len) {
            roundDelegate!!.radii()[i] = radius.toFloat()
            i++
        }
        invalidate()
    }

    fun reset() {
    }

    /**
     * Both entries of the corner's pair get the same value, which gives a circular corner of that
     * radius.
     */
    override fun setTopLeftRadius(topLeftRadius: Int) {
        roundDelegate!!.radii()[0] = topLeftRadius.toFloat()
        roundDelegate!!.radii()[1] = topLeftRadius.toFloat()
        invalidate()
    }

    override fun setTopRightRadius(topRightRadius: Int) {
        roundDelegate!!.radii()[2] = topRightRadius.toFloat()
        roundDelegate!!.radii()[3] = topRightRadius.toFloat()
        invalidate()
    }

    override fun setBottomLeftRadius(bottomLeftRadius: Int) {
        roundDelegate!!.radii()[6] = bottomLeftRadius.toFloat()
        roundDelegate!!.radii()[7] = bottomLeftRadius.toFloat()
        invalidate()
    }

    override fun setBottomRightRadius(bottomRightRadius: Int) {
        roundDelegate!!.radii()[4] = bottomRightRadius.toFloat()
        roundDelegate!!.radii()[5] = bottomRightRadius.toFloat()
        invalidate()
    }

    override fun invalidate() {
        // A safe call, because this override can run during the super constructor, while the
        // delegate field is still null.
        roundDelegate?.invalidateView(this)
        super.invalidate()
    }

    /**
     * selector of item
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // The delegate receives each drawable-state change, including the ones triggered by
        // setChecked and by touch.
        roundDelegate!!.refreshState(this)
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current value again does nothing, so the listener fires only on a real
        // change: calling setChecked(true) twice gives one callback.
        if (roundDelegate!!.isChecked != checked) {
            roundDelegate!!.isChecked = checked
            refreshDrawableState()
            val mListener = roundDelegate!!.listener
            mListener?.onCheckedChanged(this, roundDelegate!!.isChecked)
        }
    }

    override fun isChecked(): Boolean {
        return roundDelegate!!.isChecked
    }

    override fun toggle() {
        // This goes through setChecked, so a toggle also refreshes the drawable state and notifies
        // the listener.
        isChecked = !roundDelegate!!.isChecked
    }

    fun setOnCheckedChangeListener(listener: RoundHelper.OnCheckedChangeListener) {
        roundDelegate!!.setMOnCheckedChangeListener(listener)
    }

}
