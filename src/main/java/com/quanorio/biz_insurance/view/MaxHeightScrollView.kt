/*
 * A nested scroll view whose measured height can be capped: setMaxHeight stores the cap, and
 * onMeasure clamps the parent's offered height to it and measures the content against that cap as
 * an upper bound.
 */
package com.quanorio.biz_insurance.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.lordebex.util.L

class MaxHeightScrollView : NestedScrollView {

    /**
     * The value -1 means no cap, so until setMaxHeight is called onMeasure passes the parent's
     * spec through unchanged.
     */
    private val UNSET_HEIGHT = -1
    private var maxHeight = UNSET_HEIGHT

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var cappedHeightSpec = heightMeasureSpec
        try {
            // 获取原始高度大小
            var height = View.MeasureSpec.getSize(heightMeasureSpec)
            // 设置了最大高度且实际高度超过最大高度时，替换为最大高度
            if (maxHeight != UNSET_HEIGHT && height > maxHeight) {
                height = maxHeight
            }
            setMeasuredDimension(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
            // Measure with the cap as an upper bound only when the height was capped,
            // so the layout params keep their declared height.
            if (height != View.MeasureSpec.getSize(heightMeasureSpec)) {
                cappedHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            }
        } catch (e: Exception) {
            L.d("MaxHeightScrollView", "onMesure Error forcing height")
        } finally {
            // This runs in finally, so the superclass always measures the view even if the capping
            // step throws.
            super.onMeasure(widthMeasureSpec, cappedHeightSpec)
        }
    }

    /**
     * 设置最大高度
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    fun reset() {
    }
}
