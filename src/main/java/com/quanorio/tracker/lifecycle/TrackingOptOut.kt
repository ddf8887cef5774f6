/*
 * Implementers that return true get no screen events from either the activity tracker or the
 * fragment tracker.
 */
package com.quanorio.tracker.lifecycle

/**
 * 选择退出页面跟踪
 *
 */
interface TrackingOptOut {

    fun isTrackingExempt(): Boolean

}
