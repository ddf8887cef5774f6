/*
 * Turns fragment visibility changes into Tracker screen events; the FragmentManager callbacks only
 * log. A visibility change for a non-exempt fragment goes to trackFragment. That method drops a
 * fixed set of names and shifts the previous page into sdkVersion and appChannel as the activity
 * tracker does. It fills userId and deviceId with the name and class of the hosting parent
 * fragment or activity. ActivityLifecycleTracker registers one instance on each FragmentActivity
 * recursively, so callbacks from nested fragments reach it too.
 */
package com.quanorio.tracker.lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lordebex.util.L
import com.quanorio.tracker.Tracker
import com.quanorio.tracker.util.ComponentNamer
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class TrackerFragmentLifeCycle : FragmentManager.FragmentLifecycleCallbacks(),
    FragmentVisibilityListener {

    private val fragmentReferences = ArrayList<WeakReference<Fragment>>()
    private val fragmentVisibility = WeakHashMap<Fragment, Boolean>()

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        L.d("BossTracker","onFragmentResumed name=${ComponentNamer.getComponentName(f)}")
    }

    override fun onFragmentVisibilityChanged(visible: Boolean, fragment: Fragment?) {
        L.d("BossTracker","onFragmentVisibilityChanged name=${fragment?.let { ComponentNamer.getComponentName(it) }},visible=${visible}")
        // A null fragment, or one exempt through TrackingOptOut, produces no event.
        fragment?.takeIf { !isFragmentExempt(it) }?.apply { trackFragment(this,visible) }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        L.d("BossTracker","onFragmentPaused name=${ComponentNamer.getComponentName(f)}")
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        super.onFragmentStopped(fm, f)
        L.d("BossTracker","onFragmentStopped name=${ComponentNamer.getComponentName(f)}")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentDestroyed(fm, f)
        L.d("BossTracker","onFragmentDestroyed name=${ComponentNamer.getComponentName(f)}")
    }

    /**
     * appKey calls toString on a possibly null canonical name, so an anonymous fragment class is
     * recorded as the text "null", unlike the activity path, which uses an empty string.
     */
    private fun trackFragment(fragment: Fragment,visible:Boolean) {
        L.d("BossTracker","trackFragment name=${ComponentNamer.getComponentName(fragment)}")
        val name = ComponentNamer.getComponentName(fragment)
        if (isIgnoredFragment(name)) {
            return
        }
        Tracker.apply {
            sdkVersion = pageName
            appChannel = appKey
            pageName = name
            appKey = fragment.javaClass.canonicalName.toString()
            channel = ComponentNamer.getChannelName(fragment)
        }
        var userId = ""
        var deviceId = ""
        // The direct parent fragment takes priority over the activity; a fragment with neither
        // leaves both values empty.
        if (fragment.parentFragment != null) {
            userId = ComponentNamer.getComponentName(fragment.parentFragment!!)
            deviceId = fragment.parentFragment!!.javaClass.canonicalName.toString()
        } else if (fragment.activity != null) {
            userId = ComponentNamer.getComponentName(fragment.activity!!)
            deviceId = fragment.activity!!.javaClass.canonicalName.toString()
        }
        Tracker.apply {
            Tracker.userId = userId
            Tracker.deviceId = deviceId
            trackScreenEvent(ComponentNamer.getTrackParams(fragment),visible)
        }
    }

    /**
     * Exact, case-sensitive match on the component name; null never matches.
     */
    private fun isIgnoredFragment(name: String?): Boolean {

        return when (name) {
            "BossLoadingDialog",
            "TransactionPayloadFragment",
            "SupportRequestManagerFragment",
            "TransactionOverviewFragment",-> true
            else -> false
        }
    }


    /**
     * Returns the tracked, non-exempt descendants of fragment that are shown and whose whole
     * parent chain is shown; when there are none, it returns fragment itself unless fragment is
     * exempt.
     */
    private fun collectVisibleFragments(fragment: Fragment): List<Fragment> {
        val visibleFragments = ArrayList<Fragment>()
        fragmentReferences.filter { reference ->
            reference.get().let {
                !(it is TrackingOptOut && it.isTrackingExempt())
            }
        }.filter { reference ->
            reference.get()?.let {
                hasAncestor(it, fragment)
            } ?: false
        }.filter { reference ->
            reference.get()?.let {
                !it.isHidden && it.userVisibleHint && isParentChainVisible(it)
            } ?: false
        }.mapNotNull {
            it.get()
        }.apply {
            visibleFragments.addAll(this)
        }
        if (visibleFragments.isEmpty() && !isFragmentExempt(fragment)) {
            visibleFragments.add(fragment)
        }
        return visibleFragments
    }

    private fun isFragmentVisible(fragment: Fragment): Boolean {
        return !fragment.isHidden && fragment.userVisibleHint
    }

    private fun hasVisibleParent(fragment: Fragment): Boolean {
        val parentFragment = fragment.parentFragment ?: return true
        return !parentFragment.isHidden && parentFragment.userVisibleHint
    }

    /**
     * Walks up the parents recursively; returns true at the top, and false at the first parent
     * that is hidden or whose userVisibleHint is false.
     */
    private fun isParentChainVisible(fragment: Fragment?): Boolean {
        val parentFragment = fragment?.parentFragment ?: return true
        if (parentFragment.isHidden || !parentFragment.userVisibleHint) {
            return false
        }
        return isParentChainVisible(parentFragment)
    }

    private fun isFragmentExempt(fragment: Fragment): Boolean {
        return fragment is TrackingOptOut && fragment.isTrackingExempt()
    }

    /**
     * True when parent appears anywhere above fragment, not only as its direct parent.
     */
    private fun hasAncestor(fragment: Fragment, parent: Fragment): Boolean {
        val parentFragment = fragment.parentFragment ?: return false
        return parentFragment == parent || hasAncestor(parentFragment, parent)
    }

}
