/*
 * Carries the storage and camera rationale step. Proceed re-asks for all three permissions under
 * code 14, and cancel reports the denial. Both calls end silently once the fragment has been
 * collected.
 */
package com.quanorio.base_component.base.permission

import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class MvpPermissionFragmentRequestStorageAndCameraPermissionPermissionRequest<V: MvpView, P: MvpPresenter<V>>(target: MvpPermissionFragment<V, P>) :
    PermissionRequest {
    /**
     * A weak reference, so a request object left in a dialog or listener does not retain the
     * fragment.
     */
    private val weakTarget: WeakReference<MvpPermissionFragment<V, P>> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.proceedStorageAndCameraPermission()
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // The same denied handler runs as when the system result for code 14 is refused.
        target.requestStorageAndCameraPermissionDenied()
    }
}
