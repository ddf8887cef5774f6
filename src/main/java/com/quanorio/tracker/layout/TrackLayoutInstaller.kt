/*
 * Attaches a TrackLayout over an activity's content and routes its click and item-click reports to
 * Tracker.
 */
package com.quanorio.tracker.layout

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.quanorio.tracker.Tracker

object TrackLayoutInstaller {

    @JvmStatic
    fun installTrackLayout(activity: Activity) {
        val decorView = activity.window.decorView
        if (decorView is ViewGroup) {
            val trackView = TrackLayout(activity).apply {
                setClickCallback { view, event, clickTime ->
                    Tracker.trackViewClick(view, event, clickTime)
                }
                setItemClickCallback { parent, view, position, id, event, clickTime ->
                    Tracker.trackItemClick(parent, view, position, id, event, clickTime)
                }
            }
            // -1 is MATCH_PARENT for both sides, so the overlay covers the decor view from its
            // origin; each call adds another overlay.
            decorView.addView(trackView, ViewGroup.LayoutParams(-1, -1))
            // The high elevation sorts the overlay above the content siblings in drawing and touch
            // order.
            ViewCompat.setElevation(trackView, 999.0f)
        }
    }

}
