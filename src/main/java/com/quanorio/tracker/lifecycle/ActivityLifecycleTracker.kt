/*
 * Reports activity screen events and foreground and background switches to Tracker from the
 * Application's activity callbacks. Started activities are held weakly in a list: the first start
 * fires onForeground, and a stop that leaves the list empty fires onBackground. A resume emits an
 * open event and a stop of a listed activity emits a close event; both are skipped for activities
 * exempt through TrackingOptOut. For every FragmentActivity it also registers the shared
 * TrackerFragmentLifeCycle, recursively into child fragment managers, from creation until
 * destruction.
 */
package com.quanorio.tracker.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lordebex.util.L
import com.quanorio.tracker.Tracker
import com.quanorio.tracker.util.ComponentNamer
import java.lang.ref.WeakReference

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * One instance is shared by the fragment managers of all activities.
     */
    private val fragmentLifeCycle = TrackerFragmentLifeCycle()

    private val activityReferences = ArrayList<WeakReference<Activity>>()

    fun getFragmentLifeCycle() = fragmentLifeCycle

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        L.d(
            "BossTracker",
            "onActivityCreated name=${activity?.let { ComponentNamer.getComponentName(it) }}"
        )
        activity?.apply {
            if (this is FragmentActivity) {
                supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifeCycle, true)
            }
        }
    }

    override fun onActivityStarted(activity: Activity?) {
        L.d(
            "BossTracker",
            "onActivityStarted name=${activity?.let { ComponentNamer.getComponentName(it) }}"
        )
        // Checked before the add, so only the change from no started activities to one fires
        // onForeground.
        if (activityReferences.isEmpty()) {
            Tracker.onForeground()
        }
        activity?.apply { activityReferences.add(WeakReference(activity)) }
    }

    override fun onActivityResumed(activity: Activity?) {
        L.d(
            "BossTracker",
            "onActivityResumed name=${activity?.let { ComponentNamer.getComponentName(it) }}"
        )
        activity?.apply {
            if (this is TrackingOptOut) {
                if (!isTrackingExempt()) {
                    trackActivity(activity, true)
                }
            } else {
                trackActivity(activity, true)
            }
        }
    }

    override fun onActivityPaused(activity: Activity?) {
        L.d(
            "BossTracker",
            "onActivityPaused name=${activity?.let { ComponentNamer.getComponentName(it) }}"
        )
    }

    override fun onActivityStopped(activity: Activity?) {
        L.d(
            "BossTracker",
            "onActivityStopped name=${activity?.let { ComponentNamer.getComponentName(it) }}"
        )
        activity?.apply {
            // Matched by referent, so only activities added in onActivityStarted emit a close
            // event and are removed.
            activityReferences.firstOrNull { it.get() == activity }?.let {
                if (this !is TrackingOptOut || !isTrackingExempt()) {
                    trackActivity(activity, false)
                }
                activityReferences.remove(it)
            }
        }
        // Runs after every stop, so onBackground also fires when the stopped activity was not
        // listed and the list was already empty.
        if (activityReferences.isEmpty()) {
            Tracker.onBackground()
        }
    }

    override fun onActivityDestroyed(activity: Activity?) {
        L.d(
            "BossTracker",
            "onActivityDestroyed name=${activity?.let { ComponentNamer.getComponentName(it) }}"
        )
        activity?.apply {
            if (this is FragmentActivity) {
                supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifeCycle)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        L.d(
            "BossTracker",
            "onActivitySaveInstanceState name=${activity?.let { ComponentNamer.getComponentName(it) }}"
        )
    }

    /**
     * Shifts the previous page into other Tracker fields before setting the new one: sdkVersion
     * takes the old pageName and appChannel takes the old appKey. Example: after A's event
     * pageName is A's name; resuming B then sets sdkVersion to A's name and pageName to B's.
     * appKey becomes an empty string when the class has no canonical name, as with an anonymous
     * class, and userId and deviceId are cleared.
     */
    private fun trackActivity(activity: Activity, isOpen: Boolean) {
        L.d(
            "BossTracker",
            "trackActivity name=${ComponentNamer.getComponentName(activity)},isOpen=${isOpen}"
        )
        Tracker.apply {
            sdkVersion = pageName
            appChannel = appKey
            pageName = ComponentNamer.getComponentName(activity)
            appKey = activity.javaClass.canonicalName ?: ""
            channel = ComponentNamer.getChannelName(activity)
            userId = ""
            deviceId = ""
            trackScreenEvent(ComponentNamer.getTrackParams(activity), isOpen)
        }
    }

}
