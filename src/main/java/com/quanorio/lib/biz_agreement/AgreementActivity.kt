/*
 * Shows an agreement page with a title bar, inside an X5 web view. onCreate inflates the view
 * binding and sets it as the content before calling super. It then reads url and title from the
 * intent's JSON params, wires the back button to goBack, shows the title and loads the url.
 */
package com.quanorio.lib.biz_agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.lordebex.util.KeyboardUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_web.web.x5_web.BaseX5WebActivity
import com.quanorio.base_web.widget.x5.BaseX5WebView
import com.quanorio.lib.biz_agreement.databinding.BizAgreementActivityAgreementBinding

class AgreementActivity : BaseX5WebActivity() {

    private var binding: BizAgreementActivityAgreementBinding? = null

    private var backButton: ImageView? = null
    private var titleView: TextView? = null

    private var title: String? = null

    // 布局由 ViewBinding 设置
    override fun contentView() = 0

    override fun createWebView(): BaseX5WebView? {
        // Returns null until onCreate has assigned binding.
        return binding?.wvAgreement
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = BizAgreementActivityAgreementBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        // Runs after setContentView, so the binding and its web view already exist at this point.
        super.onCreate(savedInstanceState)
        readParams()
        initViews()
        showTitle()
        loadPage()
    }

    private fun initViews() {
        // The !! throws if the included title layout yields no view here.
        titleView = binding?.includeTitle?.tvTitle!!
        backButton = binding?.includeTitle?.ivBack!!
        backButton?.setOnClickListener {
            goBack()
        }
        KeyboardUtils.hideSoftInput(this)

    }

    /**
     * 获取参数
     */
    private fun readParams() {
        val params = ARHelper.getParamsMapFromIntentByJson(intent)
        // url is a field of the base class, and loadPage reads it. So readParams must run before
        // loadPage.
        url = ARHelper.getStrFromParamsMap(params, "url")
        title = ARHelper.getStrFromParamsMap(params, "title")
    }

    private fun showTitle() {
        titleView?.text = title
    }

    private fun loadPage() {
        x5WebView.loadUrl(url)
    }

}
