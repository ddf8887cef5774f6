/*
 * Hosts a settings screen whose rows open about, customer-service and change-mobile pages, start a
 * version check, or log out. onCreate inflates the view binding, copies its views into fields,
 * fills the title and version text, then registers this activity as the one click listener, and
 * onClick dispatches by view id. Logout goes through a reusable confirm dialog that asks the
 * presenter to log out. The presenter answers through the CancelFlowView callbacks, and both of
 * them call BossService to leave for the login screen.
 */
package com.quanorio.biz_setting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.boss.BossService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_component_owner.ClickThrottle
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.biz_setting.presenter.CancelFlowView
import com.quanorio.biz_setting.presenter.SettingPresenter
import com.quanorio.biz_setting.databinding.BizSettingActivitySettingBinding
import com.zalnotec.lib.patch.VersionManagerService

class SettingActivity : MvpActivity<CancelFlowView, SettingPresenter>(), View.OnClickListener, CancelFlowView {

    private var binding: BizSettingActivitySettingBinding? = null

    private var titleView: TextView? = null//标题
    private var changeMobileView: TextView? = null
    private var customerServiceView: TextView? = null
    private var aboutView: TextView? = null
    private var backButton: ImageView? = null//返回
    private var exitButton: Button? = null//退出登录
    private var checkVersionLayout: RelativeLayout? = null//版本更新

    private var confirmDialog: BossAlterDialog? = null

    /**
     * Both services are looked up by route path when the activity is constructed; if either is
     * null, every call on it is skipped through safe calls.
     */
    private var userService: UserService? = ARHelper.getService("/user/login/service") as UserService?
    private var bossService: BossService? = ARHelper.getService("/boss/boss/service") as BossService?


    override fun createPresenter(): SettingPresenter {
        return newPresenter()
    }

    /**
     * Builds the presenter with this activity passed in as its CancelFlowView, so presenter
     * results come back to onCancelSucceeded and onCancelFailed.
     */
    protected fun newPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout comes from the binding here, so bindViews and showVersion must run after this
        // line; before it every binding lookup yields null.
        binding = BizSettingActivitySettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        bindViews()
        showTitle()
        showVersion()
        bindClickListeners()
    }

    /**
     * Returns 0 because the content is set from the binding in onCreate, not from a layout
     * resource id.
     */
    override fun contentView(): Int {
        return 0
    }

    /**
     * Routing uses the clicked view's own id, not the field it was stored in, so each view reaches
     * its branch whichever field bindViews put it in.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_about -> {//关于我们
                ARHelper.routerTo("/setting/about/activity")
            }
            R.id.rl_check_version -> {//版本更新
                VersionManagerService.start(activity, true, 1000)
            }
            R.id.tv_change_mobile -> {//修改手机号
                // A missing user service or account counts as no pending cancellation, so the
                // change-mobile page opens; a pending one only shows a toast.
                val hasCancellationApply = userService?.getAccountLogin()?.hasCancellationApply ?: false
                if (hasCancellationApply) {
                    BossToastUtils.showShort(R.string.base_component_account_cancellation_apply)
                } else {
                    BossTrackHelper.trackTouchEvent("EVENT_CHANGE_PHONE")
                    // The map is sent as the JSON extra of the change-mobile route, with from_type
                    // as its only key.
                    val extra = HashMap<String, Any>(4)
                    extra["from_type"] = 12
                    ARHelper.routerToWithJson(extra, "/change_mobile/activity")
                }
            }
            R.id.tv_customer_service -> {//客服
                ARHelper.routerTo("/setting/service/activity")
            }
            R.id.btn_exit -> {//退出登录
                showExitDialog()
            }
        }
    }

    private fun bindViews() {
        titleView = binding?.layoutTitle?.tvTitle
        backButton = binding?.layoutTitle?.ivBack
        changeMobileView = binding?.tvAbout
        checkVersionLayout = binding?.rlCheckVersion
        customerServiceView = binding?.tvChangeMobile
        aboutView = binding?.tvCustomerService
        exitButton = binding?.btnExit
    }

    private fun showTitle() {
        titleView?.text = getString(R.string.base_resources_setting)
    }

    private fun showVersion() {
        // Fills the placeholder with the fixed string, giving the label "V9.23.3".
        binding?.tvVersionName?.text = String.format("V%s", "9.23.3")
    }

    private fun bindClickListeners() {
        backButton?.setOnClickListener(this)
        changeMobileView?.setOnClickListener(this)
        checkVersionLayout?.setOnClickListener(this)
        customerServiceView?.setOnClickListener(this)
        aboutView?.setOnClickListener(this)
        exitButton?.setOnClickListener(this)
    }


    private fun showExitDialog() {
        // The dialog is created once and reused; show() runs first, then the gravity, texts and
        // listener are set again on every call.
        if (confirmDialog == null) {
            confirmDialog = BossAlterDialog(this)
        }
        val dialog = confirmDialog!!
        dialog.show()
        dialog.setContentGravity(Gravity.START)
        dialog.setContentTextRes(R.string.setting_tips1)
        dialog.setConfirmTextRes(R.string.confirm)
        dialog.setListener(object : BossAlterDialog.Listener {
            override fun onConfirm() {
                // The throttle is marked busy before dismissing and starting logout; the
                // presenter's result arrives later through onCancelSucceeded or onCancelFailed.
                ClickThrottle.setBusy(true)
                confirmDialog!!.dismiss()
                mvpPresenter!!.logout()
            }

            override fun onCancel() {
                confirmDialog!!.dismiss()
            }
        })
    }


    /**
     * Success and failure both call exitLoginActivity, so the logout outcome does not change where
     * the user ends up.
     */
    override fun onCancelSucceeded() {
        bossService?.exitLoginActivity()
    }

    override fun onCancelFailed() {
        bossService?.exitLoginActivity()
    }
}
