/*
 * Implemented by TrackerFragmentLifeCycle, which turns each visibility change into a screen event.
 */
package com.quanorio.tracker.lifecycle

import androidx.fragment.app.Fragment

/**
 * fragment 可见性变化回调
 */
interface FragmentVisibilityListener {

    fun onFragmentVisibilityChanged(visible: Boolean, fragment: Fragment?)
}
