/*
 * Declares per-corner radius and stroke settings for a view with rounded corners. Radius getters
 * return Float while setters take Int, and a single setRadius call exists alongside the four
 * per-corner setters.
 */
package com.quanorio.owner.view.rcview.corner

/**
 * Holds stroke width and color as mutable properties, plus flags for circle rounding and
 * background clipping.
 */
interface CornerAttributes {
    var strokeWidth: Int
    var strokeColor: Int
    fun getTopLeftRadius(): Float

    fun getTopRightRadius(): Float

    fun getBottomLeftRadius(): Float

    fun getBottomRightRadius(): Float

    fun isRoundAsCircle(): Boolean

    fun isClipBackground(): Boolean


    fun setTopLeftRadius(topLeftRadius: Int)

    fun setTopRightRadius(topRightRadius: Int)

    fun setBottomLeftRadius(bottomLeftRadius: Int)

    fun setBottomRightRadius(bottomRightRadius: Int)

    fun setRadius(radius: Int)

    fun setRoundAsCircle(roundAsCircle: Boolean)

    fun setClipBackground(clipBackground: Boolean)
}
