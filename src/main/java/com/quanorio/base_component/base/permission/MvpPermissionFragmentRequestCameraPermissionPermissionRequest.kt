/*
 * Holds the camera rationale step. The dispatcher builds it and passes it to
 * requestPermissionShowRationale. The fragment then calls proceed to ask the system again or
 * cancel to report the denial, and a collected fragment turns both calls into no-ops.
 */
package com.quanorio.base_component.base.permission

import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class MvpPermissionFragmentRequestCameraPermissionPermissionRequest<V: MvpView, P: MvpPresenter<V>>(target: MvpPermissionFragment<V, P>) : PermissionRequest {
    /**
     * A weak reference, so that keeping this object around does not keep a finished fragment
     * alive.
     */
    private val weakTarget: WeakReference<MvpPermissionFragment<V, P>> = WeakReference(target)
    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.proceedCameraPermission()
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // Cancel goes to the same denied handler that a refused camera result reaches.
        target.requestPermissionDenied()
    }
}
