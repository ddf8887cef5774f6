/*
 * Loads the page named by the intent's "url" parameter into a BaseX5WebView under a title bar with
 * a loading overlay. onCreate inflates the view binding before calling super, then sets the title,
 * reads url and calls initData, which installs a WebViewClient and loads url. The client shows the
 * overlay when a page starts and hides it when the page finishes or fails.
 */
package com.quanorio.biz_study.yunschool.school

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_web.web.WebUploadHelper
import com.quanorio.base_web.web.x5_web.BaseX5WebActivity
import com.quanorio.base_web.widget.x5.BaseX5WebView
import com.quanorio.biz_study.R
import com.quanorio.biz_study.databinding.BizStudyActivityYunSchoolBinding
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class YunSchoolActivity : BaseX5WebActivity(), View.OnClickListener {

    lateinit var mTitleTv: TextView
    private var _binding: BizStudyActivityYunSchoolBinding? = null
    var container: LinearLayout? = null

    /**
     * Throws if read before initViews assigns _binding.
     */
    private val mBinding: BizStudyActivityYunSchoolBinding
        get() = _binding!!

    /**
     * The layout comes from the binding set in initViews, not from this resource id.
     */
    override fun contentView(): Int = 0

    override fun createWebView(): BaseX5WebView {
        return mBinding.webView
    }

    /**
     * initViews runs before super.onCreate so that mBinding and container are already set if the
     * base class's onCreate calls createWebView or setLoadingVisible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initViews()
        super.onCreate(savedInstanceState)

        initTitle()
        readParams()
        initData()
    }

    private fun initViews(){
        _binding = BizStudyActivityYunSchoolBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mTitleTv = mBinding.includeTitle.tvTitle
        mBinding.includeTitle.ivBack.setOnClickListener(this)
        container = mBinding.includeWebLoading.root
        setLoadingVisible(false)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> onBackPressed()
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun setLoadingVisible(visible: Boolean) {
        container?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.yun_school_title)
    }

    private fun readParams() {
        val paramsMapFromIntentByJson = ARHelper.getParamsMapFromIntentByJson(intent)
        url = ARHelper.getStrFromParamsMap(paramsMapFromIntentByJson, "url")
    }

    private fun initData() {
        // The client below is set before loadUrl, so the callbacks for the first page reach it.
        x5WebView = createWebView()
        val webViewClient = object : WebViewClient() {

            // URL passed to the most recent onPageStarted; null until the first page starts.
            private var lastUrl: String? = null

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                L.d(
                    TAG,
                    "onReceivedError failingUrl=" + failingUrl + ",errorCode=" + errorCode + ",description=" +
                            description
                )
                // Hides the overlay on error too, so a failed load does not leave it showing.
                setLoadingVisible(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                L.d(TAG, "onPageStarted url=$url")
                setLoadingVisible(true)
                lastUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                L.d(TAG, "onPageFinished url=$url")
                setLoadingVisible(false)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                L.d(TAG, "shouldOverrideUrlLoading url=$url")
                // Loads the URL itself when the last started URL begins with the requested one.
                // For example, lastUrl "/list?page=2" and url "/list" give true. Before any page
                // has started, the safe call yields null, so the default handling runs.
                if (lastUrl?.startsWith(url!!) == true) {
                    view?.loadUrl(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        x5WebView.webViewClient = webViewClient

        x5WebView.loadUrl(url)
    }

    companion object {
        private const val TAG = "YunSchoolActivity"
    }
}
