/*
 * Gives fragments one entry point that maps a type string to one of four permission flows and
 * sends every outcome into shared handling through PermissionHelper. requestWithPermissionCheck
 * has to run first, because it stores the finish flag, the settings flag and the callback that all
 * later hooks read. A grant calls the callback's onGrant, and a denial shows denied content and
 * may finish the activity. A rationale case shows a dialog holding the PermissionRequest, and
 * never-ask-again shows a settings dialog whose return path runs the whole check again. Subclasses
 * can override any open hook to change one outcome.
 */
package com.quanorio.base_component.base.permission

import com.quanorio.base_component.base.BaseFragment
import com.quanorio.base_component.util.permission.PermissionHelper

import permissions.dispatcher.PermissionRequest

abstract class BasePermissionFragment : BaseFragment() {

    /**
     * Forwarded to PermissionHelper.showGoSettingDialog; per setPermissionConfig's doc it decides
     * whether the check runs again after returning from settings.
     */
    var mIsSettingNeedRequestAgain = true
    var mIsDeniedFinish = false  //权限被拒绝后是否完成对应界面

    /**
     * Read when a hook fires, not when the request starts. A second requestWithPermissionCheck
     * before the first answer arrives therefore sends the first grant to the newer callback, and
     * while the field is null a grant does nothing.
     */
    var mPermissionCheckCallBack: PermissionHelper.PermissionCheckCallBack? = null


    // 需要申请权限时调用
    open fun requestWithPermissionCheck(isDeniedFinish: Boolean = false, isSettingNeedRequestAgain: Boolean = true, permissionsType: String, permissionCheckCallBack: PermissionHelper.PermissionCheckCallBack?) {
        mIsDeniedFinish = isDeniedFinish
        mIsSettingNeedRequestAgain = isSettingNeedRequestAgain
        mPermissionCheckCallBack = permissionCheckCallBack
        // A string outside these four still overwrites the flags and callback but starts no check,
        // so no hook and no callback ever run.
        when (permissionsType) {
            "CAMERA" -> requestCameraPermissionWithPermissionCheck()
            "STORAGE" -> requestStoragePermissionWithPermissionCheck()
            "STORAGE_CAMERA" -> requestStorageAndCameraPermissionWithPermissionCheck()
            "LOCATION" -> requestLocationPermissionWithPermissionCheck()
        }

    }


    open fun requestCameraPermission() {
        mPermissionCheckCallBack?.onGrant()
    }

    open fun requestPermissionDenied() {
        showDeniedContent("CAMERA")
    }

    /**
     * 再次请求权限
     */
    open fun requestPermissionShowRationale(request: PermissionRequest) {
        showRationaleDialog(request, "CAMERA")
    }

    open fun requestPermissionNeverAskAgain() {
        showGoSettingDialog("CAMERA")
    }

    //------------------------------------------------------------------------------------------------------------//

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

    //------------------------------------------------------------------------------------------------------------//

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

    //------------------------------------------------------------------------------------------------------------//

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


    //------------------------------------------------------------------------------------------------------------//

    /**
     * 设置权限状态
     * @param isDeniedFinish  用户拒绝权限时是否退出当前界面
     * @param isSettingNeedRequestAgain 打开设置界面返回时是否需要再次检查权限（如果false则不再检查权限）
     */
    open fun setPermissionConfig(isDeniedFinish: Boolean, isSettingNeedRequestAgain: Boolean) {
        mIsDeniedFinish = isDeniedFinish
        mIsSettingNeedRequestAgain = isSettingNeedRequestAgain
    }


    /**
     * 展示权限被拒绝后对应的界面
     */
    open fun showDeniedContent(permissionsType: String) {
        // activity!! throws if the fragment is not attached. With mIsDeniedFinish set, the hosting
        // activity finishes right after the denied content is shown.
        PermissionHelper.showDeniedContent(activity!!, permissionsType)
        if (mIsDeniedFinish) activity!!.finish()
    }


    /**
     * 用户第一次拒绝，弹出某个框框告诉用户这个权限的作用
     */
    open fun showRationaleDialog(request: PermissionRequest, permissionsType: String) {
        PermissionHelper.showRationaleDialog(activity!!, request, permissionsType)
    }

    /**
     * 用户拒绝权限，二次请求权限时不再提示并关闭权限弹框时弹出，引导用户去应用管理界面打开对应权限
     */
    open fun showGoSettingDialog(permissions: String) {
        // The anonymous callback re-enters requestWithPermissionCheck with the type the helper
        // hands back and the current fields, so a permission turned on in settings reaches
        // onGrant. Whether it fires is left to PermissionHelper and the flags passed in.
        PermissionHelper.showGoSettingDialog(mIsDeniedFinish, mIsSettingNeedRequestAgain, activity!!, permissions, object : PermissionHelper.SettingDialogCallBack {
            override fun onBackFromSetting(permissionsType: String) {
                requestWithPermissionCheck(mIsDeniedFinish, mIsSettingNeedRequestAgain, permissionsType, mPermissionCheckCallBack)
            }

        })
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Super runs first. The two-argument call then resolves to the separate dispatch overload
        // rather than back to this override, since the parameter lists differ.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    companion object {
        private val TAG = BasePermissionFragment::class.java.simpleName
    }
}
