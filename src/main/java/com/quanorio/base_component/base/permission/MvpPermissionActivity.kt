/*
 * A base MVP activity that turns a permission group name ("LOCATION", "STORAGE", "STORAGE_CAMERA"
 * or "CAMERA") into a checked request and sends each outcome to PermissionHelper dialogs or a
 * caller's callback. requestWithPermissionCheck stores the callback and two flags in fields, then
 * starts that group's check. Grant hooks call onGrant on the stored callback; denied hooks show
 * denied content and may finish the activity; rationale hooks show a dialog for the
 * PermissionRequest; never-ask-again hooks show a settings dialog. These fields are shared, so a
 * later request replaces the callback and flags of an earlier one still waiting. System results
 * arrive in onRequestPermissionsResult and go on to the two-argument overload.
 */
package com.quanorio.base_component.base.permission

import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_component.util.permission.PermissionHelper.PermissionCheckCallBack
import com.quanorio.base_component.util.permission.PermissionHelper.SettingDialogCallBack

import permissions.dispatcher.PermissionRequest

abstract class MvpPermissionActivity<V : MvpView, P : MvpPresenter<V>> : MvpActivity<V, P>(), MvpBaseView {

    /**
     * When this is null, the grant hooks do nothing visible. It is overwritten on every
     * requestWithPermissionCheck call, even for an unknown type.
     */
    var mPermissionCheckCallBack: PermissionCheckCallBack? = null
    var mIsDeniedFinish: Boolean = false //标识拒绝权限后是否关闭页面
    var mIsSettingNeedRequestAgain: Boolean =
        true //标识是否需要将界面恢复到权限弹窗界面再次请求权限

    open fun requestWithPermissionCheck(
        isDeniedFinish: Boolean = false,
        isSettingNeedRequestAgain: Boolean = true,
        permissionsType: String,
        permissionCheckCallBack: PermissionCheckCallBack?
    ) {
        mIsDeniedFinish = isDeniedFinish
        mIsSettingNeedRequestAgain = isSettingNeedRequestAgain
        mPermissionCheckCallBack = permissionCheckCallBack
        // These type strings must match the ones passed to the hooks below, because
        // onBackFromSetting feeds a type back into this method. A string that matches no branch
        // requests nothing.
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


    //region 请求相机权限
    open fun requestCameraPermission() {
        mPermissionCheckCallBack?.onGrant()
    }

    open fun requestPermissionDenied() {
        showDeniedContent("CAMERA")
    }

    open fun requestPermissionShowRationale(request: PermissionRequest) {
        showRationaleDialog(request, "CAMERA")
    }

    open fun requestPermissionNeverAskAgain() {
        showGoSettingDialog("CAMERA")
    }
    //endregion

    //region 获取存储空间相关权限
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
    //endregion

    //region 获取存储空间和相机权限
    open fun requestStorageAndCameraPermission() {
        // Runs only when storage and camera are granted together.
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
    //endregion

    //region 获取位置定位相关权限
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
    //endregion

    open fun setPermissionConfig(isDeniedFinish: Boolean, isSettingNeedRequestAgain: Boolean) {
        mIsDeniedFinish = isDeniedFinish
        mIsSettingNeedRequestAgain = isSettingNeedRequestAgain
    }

    open fun showDeniedContent(permissionsType: String) {
        PermissionHelper.showDeniedContent(this, permissionsType)
        // The activity finishes after the denied content is shown, and only when the current
        // request asked for it.
        if (mIsDeniedFinish) {
            finish()
        }
    }

    open fun showRationaleDialog(request: PermissionRequest, permissionsType: String) {
        PermissionHelper.showRationaleDialog(this, request, permissionsType)
    }

    open fun showGoSettingDialog(permissions: String) {
        PermissionHelper.showGoSettingDialog(
            mIsDeniedFinish,
            mIsSettingNeedRequestAgain,
            this,
            permissions,
            object : SettingDialogCallBack {
                override fun onBackFromSetting(permissionsType: String) {
                    // Back from settings, the whole check runs again with the stored flags and
                    // callback, so a permission granted there reaches onGrant.
                    requestWithPermissionCheck(
                        mIsDeniedFinish,
                        mIsSettingNeedRequestAgain,
                        permissionsType,
                        mPermissionCheckCallBack
                    )
                }
            })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray
    ) {
        // Platform handling runs first; then the two-argument overload maps the request code to
        // the group hooks.
        super.onRequestPermissionsResult(requestCode,permissions,grantResults)
        onRequestPermissionsResult(requestCode, grantResults);
    }
}
