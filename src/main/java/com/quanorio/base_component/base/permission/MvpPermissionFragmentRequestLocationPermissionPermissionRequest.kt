/*
 * Carries the location rationale step between the dispatcher and the fragment. Proceed re-sends
 * the location request with code 13, and cancel reports the denial. Nothing happens if the
 * fragment has already been collected.
 */
package com.quanorio.base_component.base.permission

import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class MvpPermissionFragmentRequestLocationPermissionPermissionRequest<V: MvpView, P: MvpPresenter<V>>(target: MvpPermissionFragment<V, P>) :
    PermissionRequest {
    /**
     * Only a weak reference is kept, so this object does not prevent the fragment from being
     * collected.
     */
    private val weakTarget: WeakReference<MvpPermissionFragment<V, P>> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.proceedLocationPermission()
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // A cancelled rationale ends at the same handler as a denied location result.
        target.requestLocationPermissionDenied()
    }
}
