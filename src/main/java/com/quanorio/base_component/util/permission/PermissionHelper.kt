/*
 * Turns PermissionType keys into localized permission names and uses them in toasts and dialogs
 * that guide the user through PermissionsDispatcher flows. Rationale dialogs pass the user's
 * button choice to the PermissionRequest as proceed or cancel. Setting dialogs tell the user to
 * grant the permission in system settings, and the activity-based overload reports the cancel or
 * return-from-settings outcome back to the caller. Every name lookup rebuilds the single shared
 * mPermissionMap from the given context first. That overload chains getRationaleNeverAskContent,
 * then getPermissionsNames, then the listener overload of showGoSettingDialog.
 */
package com.quanorio.base_component.util.permission

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.quanorio.base_component.R
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.base_widget.view.dialog.SettingDialog

import permissions.dispatcher.PermissionRequest

import java.util.HashMap

@SuppressLint("StaticFieldLeak")
object PermissionHelper {

    private val TAG = PermissionHelper::class.java.simpleName

    /**
     * Shared across all calls and never cleared. The same four keys are overwritten with strings
     * from whichever context made the latest lookup.
     */
    private val mPermissionMap: HashMap<String, String> = HashMap()


    /**
     * Returns the shared instance itself, so a map a caller holds changes when a later call
     * rewrites it.
     */
    fun getPermissionMap(context: Context): HashMap<String, String> {
        mPermissionMap[PermissionType.CAMERA] = context.getString(R.string.camera)
        mPermissionMap[PermissionType.STORAGE] = context.getString(R.string.read_and_write)
        // The combined entry joins the two resource strings with one space, for example the
        // read_and_write text, then " ", then the camera text.
        mPermissionMap[PermissionType.STORAGE_CAMERA] = context.getString(R.string.read_and_write) + " " + context.getString(R.string.camera)
        mPermissionMap[PermissionType.LOCATION] = context.getString(R.string.location)
        return mPermissionMap
    }

    fun getPermissionsNames(context: Context, permissions: String): String {
        // Pads the name with a space on each side so it fits inside the surrounding sentence. For
        // example, CAMERA gives " " + camera text + " ". A key not in the map looks up null, and
        // the template prints it as "null".
        return " ${getPermissionMap(context)[permissions]} "
    }

    fun showDeniedContent(context: Context, permissionType: String) {
        BossToastUtils.showShort(context.getString(R.string.permission_denied_tip, getPermissionsNames(context, permissionType)))
    }

    /**
     * Both fragment-manager overloads of showGoSettingDialog use this tag.
     */
    private const val SETTING_DIALOG = "settingDialog"

    // 需要到设置界面允许某些权限
    fun showGoSettingDialog(
        fragmentManager: FragmentManager?,
        rationaleNeverAskContent: String,
    ) {
        // If fragmentManager is null, nothing is shown and no listener is ever called.
        fragmentManager?.apply {
            val settingDialog =
                SettingDialog().apply {
                    content = rationaleNeverAskContent
                    // The dialog can't be cancelled, so the user must choose through its own
                    // buttons.
                    isCancelable = false
                }
            settingDialog.show(this, SETTING_DIALOG)
        }
    }

    fun showGoSettingDialog(
        fragmentManager: FragmentManager?,
        rationaleNeverAskContent: String,
        listener: SettingDialog.SettingListener,
    ) {
        fragmentManager?.apply {
            val settingDialog =
                SettingDialog().apply {
                    content = rationaleNeverAskContent
                    isCancelable = false
                }
            settingDialog.show(this, SETTING_DIALOG)
            // Apart from attaching the listener after show, this overload does the same as the
            // two-argument one.
            settingDialog.setListener(listener)
        }
    }

    // 需要用户明确允许某些权限
    fun showRationaleDialog(
        context: Context,
        rationaleDeniedContent: String,
        request: PermissionRequest,
    ) {
        val rationaleDeniedDialog = BossAlterDialog(context)
        rationaleDeniedDialog.show()
        rationaleDeniedDialog.setContentGravity(Gravity.START)
        rationaleDeniedDialog.setContentText(rationaleDeniedContent)
        // The button labels here are hard-coded text, unlike the resource strings used by the
        // other overload.
        rationaleDeniedDialog.setConfirmText("允许")
        rationaleDeniedDialog.setCancelText("拒绝")
        // Each button answers the request once and then dismisses the dialog. Confirm calls
        // proceed and cancel calls cancel.
        rationaleDeniedDialog.setListener(object : BossAlterDialog.Listener {
            override fun onConfirm() {
                request.proceed()
                rationaleDeniedDialog.dismiss()
            }


            override fun onCancel() {
                request.cancel()
                rationaleDeniedDialog.dismiss()
            }
        })


    }

    // 需要用户明确允许某些权限
    fun showRationaleDialog(
        context: Context,
        request: PermissionRequest,
        permissions: String,
    ) {
        // Fills the permission_denied_rationale resource with the padded name from
        // getPermissionsNames.
        val rationaleNeverAskContent =
            context.getString(R.string.permission_denied_rationale, getPermissionsNames(context, permissions))
        val rationaleDeniedDialog = BossAlterDialog(context)
        rationaleDeniedDialog.show()
        rationaleDeniedDialog.setContentGravity(Gravity.START)
        rationaleDeniedDialog.setContentText(rationaleNeverAskContent)
        rationaleDeniedDialog.setConfirmText(context.getString(R.string.proceed_permission))
        rationaleDeniedDialog.setCancelText(context.getString(R.string.reject_permission))
        rationaleDeniedDialog.setListener(object : BossAlterDialog.Listener {
            override fun onConfirm() {
                request.proceed()
                rationaleDeniedDialog.dismiss()
            }


            override fun onCancel() {
                request.cancel()
                rationaleDeniedDialog.dismiss()
            }
        })
    }

    /**
     * The format arguments are the app name first, then the padded permission names.
     */
    fun getRationaleNeverAskContent(context: FragmentActivity, permissions: String) = context.getString(
        R.string.permission_never_ask_rationale, AppConfigHelper.getAppName(), getPermissionsNames(context, permissions)
    )

    /**
     * 需要到设置界面允许权限
     * @param isFinish      弹窗取消时是否关闭当前页面
     * @param isNeedRequestAgain 从设置界面返回后是否回调
     * @param context       需要跳转到设置界面的Activity
     * @param permissions   需要权限的类型
     * @param callBack      从设置界面返回后的回调
     */
    fun showGoSettingDialog(
        isFinish: Boolean,
        isNeedRequestAgain: Boolean,
        context: FragmentActivity,
        permissions: String,
        callBack: SettingDialogCallBack,
    ) {
        val rationaleNeverAskContent = getRationaleNeverAskContent(context, permissions)
        showGoSettingDialog(context.supportFragmentManager, rationaleNeverAskContent,
            object : SettingDialog.SettingListener {
                override fun onCancel() {
                    // Cancelling closes the calling activity only when isFinish is true; otherwise
                    // the page stays open.
                    if (isFinish) {
                        context.finish()
                    }

                }

                override fun onBackFromSetting() {
                    // Passes the original permissions key back so the caller knows which type to
                    // check again.
                    if (isNeedRequestAgain) {
                        callBack.onBackFromSetting(permissions)
                    }
                }
            })
    }

    interface PermissionCheckCallBack {
        fun onGrant()
    }

    interface SettingDialogCallBack {
        fun onBackFromSetting(permissions: String)
    }


    /**
     * These keys index mPermissionMap and are the values passed as the permissions or
     * permissionType strings above.
     */
    object PermissionType {
        const val CAMERA = "CAMERA"
        const val STORAGE = "STORAGE"
        const val STORAGE_CAMERA = "STORAGE_CAMERA"
        const val LOCATION = "LOCATION"
    }
}
