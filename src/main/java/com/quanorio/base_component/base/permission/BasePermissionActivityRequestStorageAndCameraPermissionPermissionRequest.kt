/*
 * Holds a BasePermissionActivity weakly as the PermissionRequest passed to the storage-and-camera
 * rationale hook; proceed asks the system for all three permissions again and cancel reports a
 * denial, each skipped when the reference has been cleared.
 */
package com.quanorio.base_component.base.permission


import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class BasePermissionActivityRequestStorageAndCameraPermissionPermissionRequest(
        target: BasePermissionActivity) : PermissionRequest {
    private val weakTarget: WeakReference<BasePermissionActivity>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = this.weakTarget.get() ?: return
        target.proceedStorageAndCameraPermission()
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.requestStorageAndCameraPermissionDenied()
    }
}
