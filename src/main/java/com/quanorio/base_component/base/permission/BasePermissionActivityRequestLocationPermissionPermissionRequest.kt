package com.quanorio.base_component.base.permission

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.f

/**
 * Weak reference: a pending rationale does not keep the activity alive, and both actions become
 * no-ops after it is collected.
 */
internal class BasePermissionActivityRequestLocationPermissionPermissionRequest(
        target: BasePermissionActivity) : f {
    private val weakTarget: WeakReference<BasePermissionActivity>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = this.weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.requestLocationPermissionDenied()
    }
}
