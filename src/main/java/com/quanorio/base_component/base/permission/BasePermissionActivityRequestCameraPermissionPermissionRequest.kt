/*
 * Wraps a BasePermissionActivity in a PermissionRequest for the camera rationale hook: proceed
 * reopens the system camera dialog and cancel calls the plain denied hook, while the weak
 * reference makes both do nothing once the activity is gone.
 */
package com.quanorio.base_component.base.permission


import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class BasePermissionActivityRequestCameraPermissionPermissionRequest(
        target: BasePermissionActivity) : PermissionRequest {
    private val weakTarget: WeakReference<BasePermissionActivity>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = this.weakTarget.get() ?: return
        target.proceedCameraPermission()
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.requestPermissionDenied()
    }
}
