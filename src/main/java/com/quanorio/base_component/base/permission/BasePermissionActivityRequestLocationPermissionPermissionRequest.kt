/*
 * Gives the location rationale hook a PermissionRequest over a weakly held activity; proceed
 * reissues the system location request, cancel calls the location denied hook, and both return
 * quietly if the activity was already collected.
 */
package com.quanorio.base_component.base.permission


import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class BasePermissionActivityRequestLocationPermissionPermissionRequest(
        target: BasePermissionActivity) : PermissionRequest {
    private val weakTarget: WeakReference<BasePermissionActivity>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = this.weakTarget.get() ?: return
        target.proceedLocationPermission()
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.requestLocationPermissionDenied()
    }
}
