/*
 * Draws a scan frame that is always square and writes one line of centred white text above it, on
 * top of what the parent ViewFinderView paints. The text starts as a string resource and can be
 * replaced through setTopText, which redraws the view. onDraw calls the parent first, so the text
 * is painted over the frame and mask.
 */
package com.quanorio.base_qrcode.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import com.quanorio.base_qrcode.R
import me.dm7.barcodescanner.core.ViewFinderView

/**
 * 自定义扫描框视图
 *
 * 支持在扫描框上方显示提示文字
 */
class CustomViewFinderView : ViewFinderView {
    
    private val paint: Paint = Paint().apply {
        color = android.graphics.Color.WHITE
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            TEXT_SIZE_SP.toFloat(),
            resources.displayMetrics
        )
    }
    
    private var topText: String = context.getString(R.string.base_qrcode_please_scan_qrcode)
    
    constructor(context: Context) : super(context)

    init {
        // Init blocks run in both secondary constructors after the super call, so every instance
        // gets the square frame.
        setSquareViewFinder(true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTopText(canvas)
    }


    fun setTopText(text: String) {
        // An empty string is ignored and the current text is kept; postInvalidate may be called
        // off the UI thread.
        if (text.isNotEmpty()) {
            topText = text
            postInvalidate()
        }
    }
    
    private fun drawTopText(canvas: Canvas) {
        // 计算文字位置
        val textMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            TEXT_MARGIN.toFloat(),
            resources.displayMetrics
        )
        
        val centerX: Float
        val centerY: Float
        
        val framingRect = framingRect
        if (framingRect != null) {
            centerX = (framingRect.left + (framingRect.right - framingRect.left) / 2).toFloat()
            // drawText treats y as the baseline, so the baseline sits textSize plus margin above
            // the frame top. For example, with a 36px text size, a 20px margin and a frame top at
            // 400, the baseline is at 344 and the text is centred on the frame's horizontal
            // middle.
            centerY = framingRect.top - (paint.textSize + textMargin)
        } else {
            // 备用方案：在画布上方绘制
            centerX = canvas.height - paint.textSize - TEXT_MARGIN.toFloat()
            centerY = TEXT_MARGIN.toFloat()
        }
        
        // 绘制文字
        canvas.drawText(topText, centerX, centerY, paint)
    }
    
    companion object {
        const val TEXT_SIZE_SP = 18
        const val TEXT_MARGIN = 10
    }
}
