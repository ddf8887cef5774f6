package com.quanorio.tracker.util

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.quanorio.tracker.Tracker
import com.quanorio.tracker.data.TrackerEvent
import com.quanorio.tracker.lifecycle.TrackInfoProvider
import com.quanorio.tracker.service.EventReporter

/**
 * Names pages and views for the tracker and hands events to EventReporter. A page that implements
 * TrackInfoProvider names itself and adds its own params; any other page is named by its class.
 */
object ComponentNamer {

    val gson = Gson()

    fun getComponentName(activity: Activity): String =
        nameOf(activity, activity)

    fun getComponentName(fragment: Fragment): String =
        nameOf(fragment, fragment.context)

    /**
     * The package of the page class, which tells the module the page belongs to.
     */
    fun getChannelName(activity: Activity): String = activity.javaClass.`package`?.name ?: ""

    fun getChannelName(fragment: Fragment): String = fragment.javaClass.`package`?.name ?: ""

    fun getTrackParams(activity: Activity): HashMap<String, Any> =
        paramsOf(activity, activity)

    fun getTrackParams(fragment: Fragment): HashMap<String, Any> =
        paramsOf(fragment, fragment.context)

    /**
     * Params of a click: the current page, the view's id name, class and text, the touch point, and
     * last any params stored for the view by Tracker.putViewParams / ignoreViewClick.
     */
    fun collectClickParams(view: View, ev: MotionEvent): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["event"] = "click"
        map["page_name"] = Tracker.pageName
        map["view_class"] = view.javaClass.simpleName
        if (view.id != View.NO_ID) {
            try {
                map["view_id"] = view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                // generated ids have no entry name
            }
        }
        if (view is TextView && !view.text.isNullOrEmpty()) {
            map["view_text"] = view.text.toString()
        }
        map["x"] = ev.rawX.toInt()
        map["y"] = ev.rawY.toInt()
        Tracker.viewParams[view]?.let { map.putAll(it) }
        return map
    }

    fun report(event: TrackerEvent) {
        if (Tracker.enabled) EventReporter.reportEvent(event)
    }

    private fun nameOf(component: Any, context: Context?): String {
        if (component is TrackInfoProvider && context != null) {
            return component.getComponentName(context)
        }
        return component.javaClass.simpleName
    }

    private fun paramsOf(component: Any, context: Context?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if (component is TrackInfoProvider && context != null) {
            component.getTrackParams(context).forEach { (key, value) ->
                if (value != null) {
                    map[key] = value
                }
            }
        }
        return map
    }
}
