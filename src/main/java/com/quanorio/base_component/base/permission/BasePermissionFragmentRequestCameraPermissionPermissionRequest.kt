package com.quanorio.base_component.base.permission

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

/**
 * Holds the fragment weakly; proceed repeats the camera request with code 4, cancel reports a
 * denial, and both do nothing once the fragment is gone.
 */
internal class BasePermissionFragmentRequestCameraPermissionPermissionRequest(target: BasePermissionFragment) : PermissionRequest {
    private val weakTarget: WeakReference<BasePermissionFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.proceedCameraPermission()
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.requestPermissionDenied()
    }
}
