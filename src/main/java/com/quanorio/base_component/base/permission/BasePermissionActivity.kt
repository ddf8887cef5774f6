/*
 * Activity base that wraps PermissionsDispatcher for four fixed permission groups.
 * requestWithPermissionCheck stores a grant callback and two flags, then starts the library check
 * for the chosen group, and the library calls back one of the annotated methods here. A grant runs
 * the stored callback; rationale, denial and never-ask-again go to PermissionHelper, and a return
 * from settings re-runs the same check. The result forwarding at the end must stay for the
 * annotated methods to fire.
 */
package com.quanorio.base_component.base.permission

import android.Manifest
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.util.permission.PermissionHelper
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
abstract class BasePermissionActivity : BaseActivity() {

  /**
   * When true, showDeniedContent finishes the activity after showing the denial; it is also passed
   * to the settings dialog.
   */
  var mIsDeniedFinish: Boolean = false
  /**
   * Its only use here is being passed to PermissionHelper's settings dialog and back into
   * requestWithPermissionCheck on return.
   */
  var mIsSettingNeedRequestAgain: Boolean = true

  companion object {
    private val TAG = BasePermissionActivity::class.java.simpleName
  }

  interface PermissionCheckCallBack {
    fun onGrant()
  }

  var mPermissionCheckCallBack: PermissionHelper.PermissionCheckCallBack? = null


  /**
   * 权限检测
   *  可以根据情况多个权限并请求
   */
  @NeedsPermission(value = [Manifest.permission.CAMERA])
  open fun requestCameraPermission() {
    // Reached only once PermissionsDispatcher confirms the camera permission, either at once if it
    // is already held or after the user grants it.
    mPermissionCheckCallBack?.onGrant()
  }

  @OnPermissionDenied(Manifest.permission.CAMERA)
  open fun requestPermissionDenied() {
    // The type string matches the key that requestWithPermissionCheck dispatches on.
    showDeniedContent("CAMERA")
  }

  @OnShowRationale(value = [Manifest.permission.CAMERA])
  open fun requestPermissionShowRationale(request: PermissionRequest) {
    // The request is handed on so the dialog can call proceed or cancel on the pending permission
    // request.
    showRationaleDialog(request, "CAMERA")
  }

  @OnNeverAskAgain(value = [Manifest.permission.CAMERA])
  open fun requestPermissionNeverAskAgain() {
    // Called after a denial with never ask again, when only the settings screen can still grant
    // the permission.
    showGoSettingDialog("CAMERA")
  }

  /**
   * 请求读写权限
   */
  @NeedsPermission(value = [Manifest.permission.WRITE_EXTERNAL_STORAGE])
  open fun requestStoragePermission() {
    // Same grant path as camera; all groups share the one stored callback, so the latest
    // requestWithPermissionCheck call decides what runs.
    mPermissionCheckCallBack?.onGrant()
  }

  @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
  open fun requestStoragePermissionDenied() {
    showDeniedContent("STORAGE")
  }

  @OnShowRationale(value = [Manifest.permission.WRITE_EXTERNAL_STORAGE])
  open fun requestStoragePermissionShowRationale(request: PermissionRequest) {
    showRationaleDialog(request, "STORAGE")
  }

  @OnNeverAskAgain(value = [Manifest.permission.WRITE_EXTERNAL_STORAGE])
  open fun requestStoragePermissionNeverAskAgain() {
    showGoSettingDialog("STORAGE")
  }


  /**
   * 同时请求 存储与摄像头权限
   */
  @NeedsPermission(value = *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA))
  /**
   * Runs only when storage and camera are both granted.
   */
  open fun requestStorageAndCameraPermission() {
    mPermissionCheckCallBack?.onGrant()
  }

  @OnPermissionDenied(value = *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA))
  open fun requestStorageAndCameraPermissionDenied() {
    showDeniedContent("STORAGE_CAMERA")
  }

  @OnShowRationale(value = *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA))
  open fun requestStorageAndCameraPermissionShowRationale(request: PermissionRequest) {
    showRationaleDialog(request, "STORAGE_CAMERA")
  }

  @OnNeverAskAgain(value = *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA))
  open fun requestStorageAndCameraPermissionNeverAskAgain() {
    showGoSettingDialog("STORAGE_CAMERA")
  }


  /**
   * 请求地理位置权限
   */
  @NeedsPermission(value = *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION))
  /**
   * The location group covers fine and coarse location together.
   */
  open fun requestLocationPermission() {
    mPermissionCheckCallBack?.onGrant()
  }

  @OnPermissionDenied(value = *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION))
  open fun requestLocationPermissionDenied() {
    showDeniedContent("LOCATION")
  }

  @OnShowRationale(value = *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION))
  open fun requestLocationPermissionShowRationale(request: PermissionRequest) {
    showRationaleDialog(request, "LOCATION")
  }

  @OnNeverAskAgain(value = *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION))
  open fun requestLocationPermissionNeverAskAgain() {
    showGoSettingDialog("LOCATION")
  }


  /**
   * ***********************************************
   * >>>>>>>>>>> 功能方法
   * ***********************************************
   */

  /**
   * 检测权限
   *
   * @param isDeniedFinish 权限不足时，是否finish这个Activity
   * @param isSettingNeedRequestAgain
   * 从设置界面返回此Activity 是否应该重新发起权限的检查（默认为true）
   * @param permissionsType    权限的类型："LOCATION"、"STORAGE"、"STORAGE_CAMERA"、"CAMERA"
   * @param permissionCheckCallBack 权限具备后，执行回调
   */
  open fun requestWithPermissionCheck(isDeniedFinish: Boolean = false, isSettingNeedRequestAgain: Boolean = true, permissionsType: String, permissionCheckCallBack: PermissionHelper.PermissionCheckCallBack?) {
    // The fields are set before the check starts, because the annotated callbacks may fire later
    // and read them then.
    this.mIsDeniedFinish = isDeniedFinish
    this.mIsSettingNeedRequestAgain = isSettingNeedRequestAgain
    this.mPermissionCheckCallBack = permissionCheckCallBack
    // Keys must match exactly, and any other string requests nothing although the flags and
    // callback above are still replaced. For example, "CAMERA" starts the camera check, while
    // "camera" does nothing.
    when (permissionsType) {
      "CAMERA" -> requestCameraPermissionWithPermissionCheck()
      "STORAGE" -> requestStoragePermissionWithPermissionCheck()
      "STORAGE_CAMERA" -> requestStorageAndCameraPermissionWithPermissionCheck()
      "LOCATION" -> requestLocationPermissionWithPermissionCheck()
    }
  }

  /**
   * 设置权限检测失败 处理方式
   *
   * @param isDeniedFinish 权限不足时，是否finish这个Activity
   * @param isSettingNeedRequestAgain
   * 从设置界面返回此Activity 是否应该重新发起权限的检查（默认为true）
   */
  open fun setPermissionConfig(isDeniedFinish: Boolean, isSettingNeedRequestAgain: Boolean) {
    // Changes only the two flags; the stored callback stays as set by the last request.
    this.mIsDeniedFinish = isDeniedFinish
    this.mIsSettingNeedRequestAgain = isSettingNeedRequestAgain
  }

  /**
   * 权限被拒绝，显示的内容
   *
   * @param permissionsType 类型有："STORAGE"、"STORAGE_CAMERA"、"LOCATION"、"CAMERA"
   */
  open fun showDeniedContent(permissionsType: String) {
    PermissionHelper.showDeniedContent(this, permissionsType)
    // Example: after requestWithPermissionCheck(isDeniedFinish = true, ...) for "STORAGE", a
    // denial shows the denial content and then closes this activity.
    if (mIsDeniedFinish) {
      finish()
    }
  }

  /**
   * 授权前判断的提示框
   *
   * @param request        权限请求
   * @param permissionsType 权限类型
   */
  open fun showRationaleDialog(request: PermissionRequest, permissionsType: String) {
    PermissionHelper.showRationaleDialog(this, request, permissionsType)
  }

  /**
   * 用户选择“不再询问”，提示设置权限对话框
   *
   * @param permissions 类型有："STORAGE"、"STORAGE_CAMERA"、"LOCATION"、"CAMERA"
   */
  open fun showGoSettingDialog(permissions: String) {
    // The flags are read now and passed as values, while the callback below reads the fields again
    // when the user comes back.
    PermissionHelper.showGoSettingDialog(mIsDeniedFinish, mIsSettingNeedRequestAgain, this,
            permissions,
            /**
             * 监听返回状态
             */
            object : PermissionHelper.SettingDialogCallBack {
              override fun onBackFromSetting(permissionsType: String) {
                // Re-runs the full check for the type reported back, reusing the stored callback
                // so a grant on return still reaches the original caller.
                requestWithPermissionCheck(mIsDeniedFinish, mIsSettingNeedRequestAgain,
                        permissionsType, mPermissionCheckCallBack)
              }
            })
  }


  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Hands the result to the PermissionsDispatcher handler for this activity, which picks the
    // grant, denial or never-ask-again method; without this call, none of them run after the
    // system dialog.
    onRequestPermissionsResult(requestCode, grantResults)
  }

}
