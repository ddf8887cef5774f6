/*
 * Base class for the dialog's drawn icons. On each measure it takes the smaller measured side as a
 * square drawing size. Its colors and stroke width are copied from DialogConfig.sharedBuilder
 * once, when the view is constructed.
 */
package com.zalnotec.lib.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zalnotec.lib.dialog.config.DialogConfig

open class BaseLoadingView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    protected var mWidth = 0f
    protected var mPadding = 0f
    protected var drawForegroundColor: Int = DialogConfig.sharedBuilder.loadingColor
    protected var drawBackgroundColor: Int = DialogConfig.sharedBuilder.maskColor

    protected var successColor: Int = DialogConfig.sharedBuilder.successColor
    protected var failedColor: Int = DialogConfig.sharedBuilder.failColor

    protected var strokeWidth: Float = DialogConfig.sharedBuilder.iconSize

    fun setDrawColor(color: Int) {
        this.drawForegroundColor = color
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Subclasses draw inside an mWidth by mWidth square, so a 200x120 view draws in a 120x120
        // square at its top-left.
        mWidth = if (measuredWidth > measuredHeight) measuredHeight.toFloat() else measuredWidth.toFloat()
        mPadding = 5F
    }

    open fun reset() {

    }
}
