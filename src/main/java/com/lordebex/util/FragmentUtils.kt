package com.lordebex.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds, shows and finds fragments; each fragment is tagged with its class name.
 */
object FragmentUtils {

    /** Adds [fragment] to [containerId], optionally hidden and on the back stack; returns it. */
    @JvmStatic
    fun addFragment(
        fragmentManager: FragmentManager?,
        fragment: Fragment,
        @IdRes containerId: Int,
        isHide: Boolean,
        isAddStack: Boolean
    ): Fragment {
        val fm = fragmentManager ?: return fragment
        val tag = fragment.javaClass.name
        val ft = fm.beginTransaction().add(containerId, fragment, tag)
        if (isHide) ft.hide(fragment)
        if (isAddStack) ft.addToBackStack(tag)
        ft.commitAllowingStateLoss()
        return fragment
    }

    /** Clears the back stack of [fragmentManager], then adds [fragment]. */
    @JvmStatic
    fun popAddFragment(
        fragmentManager: FragmentManager?,
        fragment: Fragment,
        @IdRes containerId: Int,
        isAddStack: Boolean
    ): Fragment {
        val fm = fragmentManager ?: return fragment
        if (fm.backStackEntryCount > 0) {
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        return addFragment(fm, fragment, containerId, false, isAddStack)
    }

    /** Shows [fragment] and hides its siblings; null when it is not added to a manager. */
    @JvmStatic
    fun showFragment(fragment: Fragment): Fragment? {
        if (!fragment.isAdded) return null
        val fm = fragment.parentFragmentManager
        val ft = fm.beginTransaction()
        for (other in fm.fragments) {
            if (other !== fragment && other.id == fragment.id && !other.isHidden) ft.hide(other)
        }
        ft.show(fragment).commitAllowingStateLoss()
        return fragment
    }

    @JvmStatic
    fun findFragment(fragmentManager: FragmentManager?, fragmentClass: Class<out Fragment>): Fragment? =
        fragmentManager?.findFragmentByTag(fragmentClass.name)
}
