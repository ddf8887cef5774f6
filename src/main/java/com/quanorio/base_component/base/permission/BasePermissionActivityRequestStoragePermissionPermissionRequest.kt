/*
 * PermissionRequest for the storage rationale hook: proceed reopens the system storage dialog,
 * cancel calls the storage denied hook, and the weak reference to the activity turns both into
 * no-ops once that activity is collected.
 */
package com.quanorio.base_component.base.permission


import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class BasePermissionActivityRequestStoragePermissionPermissionRequest(
        target: BasePermissionActivity) : PermissionRequest {
    private val weakTarget: WeakReference<BasePermissionActivity>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = this.weakTarget.get() ?: return
        target.proceedStoragePermission()
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.requestStoragePermissionDenied()
    }
}
