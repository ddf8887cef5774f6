/*
 * Carries the storage rationale step. Proceed re-sends the two storage permissions with code 15,
 * and cancel reports the denial. Both return without effect if the weakly held fragment is gone.
 */
package com.quanorio.base_component.base.permission

import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class MvpPermissionFragmentRequestStoragePermissionPermissionRequest<V: MvpView, P: MvpPresenter<V>>(target: MvpPermissionFragment<V, P>) :
    PermissionRequest {
    /**
     * A weak reference, so this object never extends the fragment's lifetime.
     */
    private val weakTarget: WeakReference<MvpPermissionFragment<V, P>> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.proceedStoragePermission()
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // Cancel reaches the same handler as a denied storage result.
        target.requestStoragePermissionDenied()
    }
}
