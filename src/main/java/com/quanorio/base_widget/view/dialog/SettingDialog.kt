/*
 * Permission prompt that sends the user to this app's system settings page and reports back when
 * they return. Text and the confirm-only flag are stored in fields and applied when the base class
 * calls initView, so they must be set before the view is built. The settings button notifies the
 * listener and starts settings with request code 2. A result that matches that code dismisses the
 * dialog and calls onBackFromSetting, while cancel dismisses at once.
 */
package com.quanorio.base_widget.view.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quanorio.base_widget.R

class SettingDialog :
    BaseCustomDialog(),
    View.OnClickListener {

    private var titleText: String? = null

    private var contentText: String? = null

    private var confirmOnly = false

    private val requestCode = 2

    private var listener: SettingListener? = null

    private var contentView: TextView? = null

    fun getRequestCode(): Int {
        return requestCode
    }

    fun onReset() {

    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.dialog_setting_cancel) {
            dismiss()
            listener?.onCancel()
        } else if (v?.id == R.id.dialog_setting_setting) {
            // The dialog stays open here and is dismissed only when the result for requestCode
            // comes back.
            listener?.onConfirm()
            openAppSettings()
        }
    }

    private fun openAppSettings() {
        val localIntent = Intent()
        try {
            localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            localIntent.data = Uri.fromParts("package", context?.packageName, null)
            // If starting the app-details screen throws, the catch retries with the general
            // settings screen under the same request code.
            startActivityForResult(localIntent, requestCode)
        } catch (e: Exception) {
            localIntent.action = Settings.ACTION_SETTINGS
            startActivityForResult(localIntent, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("Permission", "setting-onActivityResult--requestCode:" + requestCode + ",resultCode:" + resultCode)
        if (requestCode == getRequestCode()) {
            dismiss()
            listener?.onBackFromSetting()
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWidth(): Int {
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.base_widget_dialog_setting_layout
    }

    override fun initView(view: View?) {
        // A null view makes these casts throw, so initView needs the inflated layout.
        val cancel = view?.findViewById<View>(R.id.dialog_setting_cancel) as TextView
        val setting = view?.findViewById<View>(R.id.dialog_setting_setting) as TextView
        val content = view?.findViewById<View>(R.id.dialog_setting_content) as TextView
        val title = view?.findViewById<View>(R.id.dialog_setting_title) as TextView
        content.text = contentText
        // Falls back to a default title when setTitle was never called.
        title.text = titleText ?: getString(R.string.go_setting_permission_title)
        // In confirm-only mode the remaining button reads as confirm but still routes to onCancel.
        if (confirmOnly) {
            setting.visibility = View.GONE
            cancel.text = getString(R.string.confirm)
        }

        cancel.setOnClickListener(this)
        setting.setOnClickListener(this)
    }

    var content: String?
        get() = contentText
        set(content) {
            this.contentText = content
            contentView?.text = content
        }

    fun setConfirmOnly(confirmOnly: Boolean) {
        this.confirmOnly = confirmOnly
    }

    fun setTitle(title: String) {
        this.titleText = title
    }

    fun setListener(listener: SettingListener?) {
        this.listener = listener
    }

    interface SettingListener {
        fun onCancel()

        /**
         * The default body lets listeners skip onConfirm.
         */
        fun onConfirm() {}

        fun onBackFromSetting()
    }

    override fun getCustomView(): View? {
        return null
    }
}
