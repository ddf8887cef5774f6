/*
 * A ViewPager that takes over a touch gesture only when a move is more horizontal than vertical,
 * so child views keep vertical drags. ACTION_DOWN is still passed to ViewPager's own intercept so
 * its drag state starts, but this method returns false for it. Every other event returns false.
 */
package com.quanorio.owner.view.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HorizontalViewPager : ViewPager {

    private var lastX = -1
    private var lastY = -1

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var intercept = false
        val x = ev.x.toInt()
        val y = ev.y.toInt()

        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                super@HorizontalViewPager.onInterceptTouchEvent(ev)
            }


            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - lastX
                val deltaY = y - lastY
                // Example: a step of 12 px across and 5 px down is intercepted; equal distances
                // are not.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    intercept = true
                }
            }

            MotionEvent.ACTION_UP -> { }

            else -> { }
        }
        // Updated on every event, so each delta compares consecutive events rather than measuring
        // from the down point.
        lastX = x
        lastY = y
        return intercept
    }

    open fun onEmpty() {}
}
