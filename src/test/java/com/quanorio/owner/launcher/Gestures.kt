/*
 * Makes finger gestures by sending synthetic MotionEvents straight to a view and idling the paused
 * main looper after each one. turn repeats single taps until a wheel shows the wanted item, and
 * stroke draws a short wavy line.
 */
package com.quanorio.owner.launcher

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.contrarywind.view.WheelView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Finger gestures for the launcher and the tests: turning a picker wheel, drawing a stroke. */
object Gestures {

    /** Turns the wheel to the item with this number, one item a tap above or below its middle. */
    @JvmStatic
    fun turn(wheel: WheelView, text: String) {
        // Gives up after 60 taps. Item texts must parse as integers, since the direction comes
        // from comparing them as numbers.
        for (i in 0 until 60) {
            val current = wheel.adapter.getItem(wheel.currentItem).toString()
            if (current == text) return
            // One seventh of the height from the middle is one row: on a 700 px wheel, a larger
            // target taps at y 450 and a smaller one at y 250.
            val y = wheel.height / 2f + (if (text.toInt() > current.toInt()) 1 else -1) * wheel.height / 7f
            touch(wheel, MotionEvent.ACTION_DOWN, wheel.width / 2f, y)
            touch(wheel, MotionEvent.ACTION_UP, wheel.width / 2f, y)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        throw IllegalArgumentException("the wheel has no item $text")
    }

    /** A stroke across the view, left to right with a dip, as a signature starts. */
    @JvmStatic
    fun stroke(view: View) {
        touch(view, MotionEvent.ACTION_DOWN, view.width * 0.2f, view.height * 0.5f)
        // x moves 0.06 of the width per event, from 0.26 to 0.80, while y cycles through 0.53,
        // 0.56, 0.59 and 0.50 of the height.
        for (i in 1..10) touch(view, MotionEvent.ACTION_MOVE, view.width * (0.2f + 0.06f * i), view.height * (0.5f + 0.03f * (i % 4)))
        touch(view, MotionEvent.ACTION_UP, view.width * 0.8f, view.height * 0.5f)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now. The event is recycled once dispatched, and the 20
        // ms idle lets the view's posted work run.
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}
