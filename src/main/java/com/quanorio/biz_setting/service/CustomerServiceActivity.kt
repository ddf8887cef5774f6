/*
 * Shows a customer-service screen whose two label texts each hold a tappable span. Tapping the
 * first span routes to the account-cancellation page or first shows a confirmation dialog. Tapping
 * the second copies a service email address to the clipboard. onCreate inflates the binding and
 * fills the texts, then each onResume asks the presenter to load data, and the answer arrives
 * through showCustomerService, which sets hasServiceText. ServiceLinkSpan reads that flag at tap
 * time, so until a response with a non-empty id arrives, the dialog is shown instead of routing
 * directly.
 */
package com.quanorio.biz_setting.service

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.lordebex.util.ClipboardUtils
import com.lordebex.util.ToastUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.biz_setting.R
import com.quanorio.biz_setting.presenter.CustomerServicePresenter
import com.quanorio.biz_setting.presenter.CustomerServiceView
import com.quanorio.biz_setting.cancellation.CancellationApply
import com.quanorio.biz_setting.databinding.BizSettingActivityCustomerServiceBinding

/**
 * 联系客服页面
 */
class CustomerServiceActivity : MvpActivity<CustomerServiceView, MvpPresenter<CustomerServiceView>>(), View.OnClickListener, CustomerServiceView {

    /**
     * Null until onCreate inflates it; every access goes through safe calls, so view code run
     * before that does nothing.
     */
    private var binding: BizSettingActivityCustomerServiceBinding? = null

    /**
     * Created on the first tap that needs it and reused afterwards; its texts and listener are set
     * again on every show.
     */
    private var confirmDialog: BossAlterDialog? = null

    /**
     * 申请记录是否存在
     */
    private var hasServiceText = false

    /**
     * Declared as a generic MvpPresenter, but the instance is a CustomerServicePresenter, which
     * requestServiceInfo casts back to.
     */
    override fun createPresenter(): MvpPresenter<CustomerServiceView> {
        return newPresenter()
    }
    protected fun newPresenter() = CustomerServicePresenter(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding root becomes the content view, so contentView() returning 0 is not what
        // supplies the layout.
        binding = BizSettingActivityCustomerServiceBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        setupTitle()
        // Must run after the binding is set, since it writes into the bound views.
        setupHeaderText()
        bindBackClick()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from the cancellation page reloads the data and
        // refreshes hasServiceText.
        scheduleServiceLoad()
    }

    override fun onClick(view: View) {
        // Only the back arrow is registered with this listener, via bindBackClick.
        if (view.id == R.id.iv_back) {
            finish()
        }
    }

    override fun contentView(): Int = 0


    /**
     * 设置标题
     */
    private fun setupTitle() {
        binding?.layoutTitle?.tvTitle?.text = getString(R.string.biz_setting_contact_customer_service)
    }

    /**
     * 设置头部文本
     */
    private fun setupHeaderText() {
        // 根据app类型显示不同的申请入口
        binding?.tvStep1?.text = if (AppConfigHelper.isBossApp()) {
            getString(R.string.biz_setting_contact_customer_service_step1_boss)
        } else {
            getString(R.string.biz_setting_contact_customer_service_step1_owner)
        }

        setupServiceTexts()
    }

    /**
     * 安排加载服务信息
     */
    private fun scheduleServiceLoad() {
        // 通过标题视图post后再请求
        binding?.layoutTitle?.tvTitle?.post {
            // Posting through the title view queues the request on the UI thread instead of
            // running it inside onResume.
            requestServiceInfo()
        }
    }

    /**
     * 请求服务信息
     */
    private fun requestServiceInfo() {
        // The nullable cast lets a missing presenter skip the load; a presenter of another type
        // would throw ClassCastException.
        val presenter = mvpPresenter as CustomerServicePresenter?
        presenter?.loadCustomerService()
    }

    /**
     * 绑定返回按钮点击事件
     */
    fun bindBackClick() {
        binding?.layoutTitle?.ivBack?.setOnClickListener(this)
    }

    /**
     * 设置服务文本
     *
     * 设置客服相关的可点击文本
     */
    private fun setupServiceTexts() {
        // ServiceLinkSpan compares its text against these same resource strings to decide which
        // action a tap performs.
        val serviceAppName = getString(R.string.biz_setting_contact_customer_service_step1_lable)
        val emailName = getString(R.string.biz_setting_contact_customer_service_step2_lable)
        // 点击高亮色置为透明
        binding?.tvStep1Label?.highlightColor = ContextCompat.getColor(this,R.color.transparent)
        binding?.tvStep2Label?.highlightColor = ContextCompat.getColor(this,R.color.transparent)

        // 设置服务应用名称链接文本
        binding?.tvStep1Label?.text = buildLinkText(serviceAppName,25,31)


        // 设置邮箱链接文本
        binding?.tvStep2Label?.text = buildLinkText(emailName,18,35)


        // Without LinkMovementMethod, taps on the ClickableSpan are never dispatched to its
        // onClick.
        binding?.tvStep1Label?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvStep2Label?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 构建链接文本
     *
     * @param value 文本内容
     * @param start 起始位置
     * @param end 结束位置
     * @return 构建的可点击文本
     */
    private fun buildLinkText(value: String, start: Int, end: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder(value)
        // The span covers start up to but not including end, so (25, 31) covers six characters,
        // indices 25 to 30.
        builder.setSpan(ServiceLinkSpan(value, this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.text_color_reminder)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
    /**
     * 显示取消确认对话框
     *
     */
    private fun showCancelDialog() {
        if (confirmDialog == null) {
            confirmDialog = BossAlterDialog(this)
        }
        // The dialog is shown before its content, gravity and listener are applied.
        confirmDialog?.show()
        confirmDialog?.setContentGravity(Gravity.START)
        confirmDialog?.setContentTextRes(R.string.biz_setting_account_cancel_confirm)
        confirmDialog?.setConfirmTextRes(R.string.confirm)
        confirmDialog?.setListener(object : BossAlterDialog.Listener {
            override fun onConfirm() {
                confirmDialog?.dismiss()
                // Same route as the direct path in ServiceLinkSpan when hasServiceText is true.
                ARHelper.routerTo("/setting/cancel/account/activity")
            }

            override fun onCancel() {
                confirmDialog?.dismiss()
            }
        })
    }


    /**
     * 显示客户服务信息
     *
     * @param response 客户服务响应
     */
    override fun showCustomerService(response: CancellationApply) {
        // True only for non-null data with a non-empty id; null data, a null id or an empty id all
        // give false.
        hasServiceText = response.data != null && !response.data?.id.isNullOrEmpty()
    }

    /**
     * 服务链接span
     */
    class ServiceLinkSpan(private val text:String,private val activity:CustomerServiceActivity):ClickableSpan(){
        override fun onClick(widget: View) {
            // If the text matches neither resource string, the tap does nothing; if both strings
            // were equal, the first branch would always win.
            if(text == activity.getString(R.string.biz_setting_contact_customer_service_step1_lable)){
                if(activity.hasServiceText){
                    // 直接进入销户页面
                    ARHelper.routerTo("/setting/cancel/account/activity")
                }else{
                    // 弹出对话框
                    activity.showCancelDialog()
                }
            }else if(text == activity.getString(R.string.biz_setting_contact_customer_service_step2_lable)){
                // Copies the email resource string, not the tapped label text.
                ClipboardUtils.copyText(activity.getString(R.string.biz_setting_service_email))
                ToastUtils.showLong(R.string.copy_success)
            }
        }



        /**
         * super applies the link colour and underline; here the underline is turned off and any
         * shadow layer is removed.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }
}
