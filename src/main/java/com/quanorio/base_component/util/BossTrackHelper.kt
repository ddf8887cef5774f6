package com.quanorio.base_component.util

/**
 * Callers can keep calling trackTouchEvent; it currently has no side effects.
 */
object BossTrackHelper {
    private val isUse = false

    // Tracking is switched off; the event is not reported.
    fun trackTouchEvent(eventName:String){
    }
}
