/*
 * Lets the storage-and-camera rationale handler finish a pending request later: proceed asks the
 * system for all three permissions again, and cancel reports a denial to the activity.
 */
package com.quanorio.base_component.base.permission


import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class MvpPermissionActivityRequestStorageAndCameraPermissionPermissionRequest<V : MvpView, P : MvpPresenter<V>>
internal constructor(
    target: MvpPermissionActivity<V, P>
) : PermissionRequest {
    /**
     * The reference is weak so a pending dialog cannot keep a closed activity alive.
     */
    private val weakTarget: WeakReference<MvpPermissionActivity<V, P>> = WeakReference(target)

    override fun proceed() {
        // Once the activity is gone, proceed and cancel both return without doing anything.
        val target: MvpPermissionActivity<V, P> = this.weakTarget.get() ?: return

        target.proceedStorageAndCameraPermission()
    }

    override fun cancel() {
        val target: MvpPermissionActivity<V, P> = this.weakTarget.get() ?: return

        target.requestStorageAndCameraPermissionDenied()
    }
}
