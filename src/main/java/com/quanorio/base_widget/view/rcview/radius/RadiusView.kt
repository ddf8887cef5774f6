/*
 * Declares the contract for a view that clips its content to rounded corners and can draw a
 * stroke. The contract includes a circle mode, one radius for all corners or a separate radius for
 * each corner, a background-clipping flag, and a stroke width and colour. Corner radii are set as
 * Int but read back as Float.
 */
package com.quanorio.base_widget.view.rcview.radius

interface RadiusView {
    /**
始终保持圆形
     */
    fun isRoundAsCircle():Boolean
    /**
     * Pairs with isRoundAsCircle, which reports the flag set here.
     */
    fun setRoundAsCircle(roundAsCircle:Boolean)
    /**
    圆角半径
     */
    fun setRadius(radius:Int)
    /**
    左上角圆角
     */
    fun setTopLeftRadius(topLeftRadius:Int)
    /**
    右上角圆角
     */
    fun setTopRightRadius(topRightRadius:Int)
    /**
    左下角圆角
     */
    fun setBottomLeftRadius(bottomLeftRadius:Int)
    /**
    右下角圆角
     */
    fun setBottomRightRadius(bottomRightRadius:Int)
    /**
    左上角圆角
     */
    fun getTopLeftRadius():Float
    /**
    右上角圆角
     */
    fun getTopRightRadius():Float
    /**
    左下角圆角
     */
    fun getBottomLeftRadius():Float
    /**
    右下角圆角
     */
    fun getBottomRightRadius():Float
    /**
    在圆角绘制区域之外是否切割背景
     */
    fun setClipBackground(clipBackground:Boolean)
    /**
    是否切除背景
     */
    fun isClipBackground():Boolean
    /**
    描边宽度
     */
    fun setStrokeWidth(strokeWidth:Int)
    /**
    描边宽度
     */
    fun getStrokeWidth():Int
    /**
    描边颜色
     */
    fun setStrokeColor(strokeColor:Int)
    /**
    描边颜色
     */
    fun getStrokeColor():Int
}
