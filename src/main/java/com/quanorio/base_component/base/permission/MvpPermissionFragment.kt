/*
 * Base fragment that runs runtime permission requests for four types named by string keys
 * ("LOCATION", "STORAGE", "STORAGE_CAMERA", "CAMERA") and turns each outcome into a callback or a
 * PermissionHelper dialog. A request starts in requestWithPermissionCheck, which stores the
 * options and callback in fields and then starts the matching check. The granted, denied,
 * rationale and never-ask-again handlers read those fields later. System results come back through
 * onRequestPermissionsResult, and returning from the settings screen starts the same request
 * again.
 */
package com.quanorio.base_component.base.permission

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.base.mvp.MvpFragment
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView
import com.quanorio.base_component.util.permission.PermissionHelper

import permissions.dispatcher.PermissionRequest

/**
 * 统一处理申请权限
 * @see [MvpFragment]
 */
abstract class MvpPermissionFragment<V : MvpView, P : MvpPresenter<V>> : MvpFragment<V, P>(),
    MvpBaseView {
    companion object {
        private val TAG = MvpPermissionFragment::class.java.simpleName
    }

    /**
     * When true, showing the denied content also finishes the host activity; the flag is also
     * passed to the settings dialog.
     */
    var mIsDeniedFinish: Boolean = false
    /**
     * Only one callback is held, so a new request replaces it and any grant from an earlier
     * pending request reaches the newer callback. When it is null, grants are ignored.
     */
    var mPermissionCheckCallBack: PermissionHelper.PermissionCheckCallBack? = null
    /**
     * Passed unchanged to the settings dialog, and reused when the request restarts after
     * returning from settings.
     */
    var mIsSettingNeedRequestAgain: Boolean = true

    open fun requestWithPermissionCheck(
        isDeniedFinish: Boolean = false,
        isSettingNeedRequestAgain: Boolean = true,
        permissionsType: String,
        permissionCheckCallBack: PermissionHelper.PermissionCheckCallBack?
    ) {
        // The fields are set before dispatch because the grant can fire at once or later through
        // the result and dialog handlers, and all of those read them. An unknown permissionsType
        // still overwrites the fields but starts no request.
        mIsDeniedFinish = isDeniedFinish
        mIsSettingNeedRequestAgain = isSettingNeedRequestAgain
        mPermissionCheckCallBack = permissionCheckCallBack

        when (permissionsType) {
            "LOCATION" -> {
                requestLocationPermissionWithPermissionCheck()
            }
            "STORAGE" -> {
                requestStoragePermissionWithPermissionCheck()
            }
            "STORAGE_CAMERA" -> {
                requestStorageAndCameraPermissionWithPermissionCheck()
            }
            "CAMERA" -> {
                requestCameraPermissionWithPermissionCheck()
            }
        }
    }

    /**
     * All four granted handlers do the same thing and call onGrant on the stored callback.
     */
    open fun requestCameraPermission() {
        mPermissionCheckCallBack?.onGrant()
    }

    /**
     * The camera denied, rationale and never-ask-again handlers have generic names but pass the
     * "CAMERA" key.
     */
    open fun requestPermissionDenied() {
        showDeniedContent("CAMERA")
    }

    open fun requestPermissionShowRationale(request: PermissionRequest) {
        showRationaleDialog(request, "CAMERA")
    }

    open fun requestPermissionNeverAskAgain() {
        showGoSettingDialog("CAMERA")
    }

    open fun requestStoragePermission() {
        mPermissionCheckCallBack?.onGrant()
    }

    open fun requestStoragePermissionDenied() {
        showDeniedContent("STORAGE")
    }

    open fun requestStoragePermissionShowRationale(request: PermissionRequest) {
        showRationaleDialog(request, "STORAGE")
    }

    open fun requestStoragePermissionNeverAskAgain() {
        showGoSettingDialog("STORAGE")
    }

    open fun requestStorageAndCameraPermission() {
        mPermissionCheckCallBack?.onGrant()
    }

    open fun requestStorageAndCameraPermissionDenied() {
        showDeniedContent("STORAGE_CAMERA")
    }

    open fun requestStorageAndCameraPermissionShowRationale(request: PermissionRequest) {
        showRationaleDialog(request, "STORAGE_CAMERA")
    }

    open fun requestStorageAndCameraPermissionNeverAskAgain() {
        showGoSettingDialog("STORAGE_CAMERA")
    }

    open fun requestLocationPermission() {
        mPermissionCheckCallBack?.onGrant()
    }

    open fun requestLocationPermissionDenied() {
        showDeniedContent("LOCATION")
    }

    open fun requestLocationPermissionShowRationale(request: PermissionRequest) {
        showRationaleDialog(request, "LOCATION")
    }

    open fun requestLocationPermissionNeverAskAgain() {
        showGoSettingDialog("LOCATION")
    }

    open fun setPermissionConfig(isDeniedFinish: Boolean, isSettingNeedRequestAgain: Boolean) {
        mIsDeniedFinish = isDeniedFinish
        mIsSettingNeedRequestAgain = isSettingNeedRequestAgain
    }

    open fun showDeniedContent(permissionsType: String) {
        // getActivity()!! throws if the fragment is detached when a result or dialog action
        // arrives.
        PermissionHelper.showDeniedContent(getActivity()!!, permissionsType)

        if (mIsDeniedFinish) {
            getActivity()!!.finish()
        }
    }

    open fun showRationaleDialog(request: PermissionRequest, permissionsType: String) {
        PermissionHelper.showRationaleDialog(getActivity()!!, request, permissionsType)
    }

    open fun showGoSettingDialog(permissions: String) {
        // Example: camera is refused with never-ask-again, so this dialog opens. On return,
        // onBackFromSetting receives the key and the request reruns with the stored flags and
        // callback. If the user turned camera on in settings, onGrant fires.
        PermissionHelper.showGoSettingDialog(mIsDeniedFinish,mIsSettingNeedRequestAgain, getActivity()!!, permissions, object :PermissionHelper.SettingDialogCallBack{
            override fun onBackFromSetting(permissionsType: String) {
                requestWithPermissionCheck(mIsDeniedFinish, mIsSettingNeedRequestAgain, permissionsType, mPermissionCheckCallBack)
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Super runs first. The two-argument overload then uses only the request code and grant
        // results to choose the outcome handler, and the permissions array is not passed on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }
}
