/*
 * Hosts an X5 web view that walks the user through a sequence of web pages, starting from a URL
 * passed in router parameters. BRWebViewClient watches the URLs being loaded and calls back into
 * this activity. The activity then changes the upload request code, or opens a status screen with
 * request code 1001 and fade animations. mStep moves from 1 to 2 on authorization and to 3 on face
 * recognition. Results from the status screen either reload the web view (steps 1 and 2), finish
 * with result 1002 (step 3, state 10), or just finish.
 */
package com.quanorio.biz_business_registration.registration.zhongjian

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.lordebex.util.GsonUtils
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_web.web.WebUploadHelper
import com.quanorio.base_web.web.x5_web.MvpX5Activity
import com.quanorio.base_web.widget.x5.BaseX5WebView
import com.quanorio.biz_business_registration.R
import com.quanorio.biz_business_registration.a.AuthenticationResult
import com.quanorio.biz_business_registration.a.SignResult
import com.quanorio.biz_business_registration.databinding.BizBusinessRegistrationActivityH5Binding
import com.quanorio.biz_business_registration.registration.zhongjian.presenter.BRH5Presenter
import com.quanorio.biz_business_registration.registration.zhongjian.presenter.BRH5View
import com.quanorio.biz_business_registration.registration.zhongjian.webclient.BRWebViewClient

class BRH5ctivity : MvpX5Activity<BRH5View, MvpPresenter<BRH5View>>(), View.OnClickListener, BRH5View {

    private var binding: BizBusinessRegistrationActivityH5Binding? = null

    private var mTeamId: String? = null
    private var mUrl: String? = null
    private var mResult: SignResult? = null
    /**
     * Default that initParams overwrites; a parsed value of 0 makes the activity finish.
     */
    private var mSource = 30
    private var mParamsMap = HashMap<String, Any>()

    /**
     * 用于记录当前用户身份认证的进度
     */
    private var mStep = 1

    /**
     * The layout comes from view binding in onCreate, not from a resource id.
     */
    override fun contentView(): Int = 0

    override fun createPresenter(): MvpPresenter<BRH5View> = buildPresenter()

    override fun createWebView(): BaseX5WebView {
        // Requires binding to be set already; onCreate inflates it before calling super.onCreate.
        return binding!!.webView
    }

    protected fun buildPresenter(): BRH5Presenter {
        return BRH5Presenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflating and setting content before super.onCreate means binding is ready if the base
        // class asks for the web view during its own onCreate.
        binding = BizBusinessRegistrationActivityH5Binding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        super.onCreate(savedInstanceState)

        initParams()
        // finish() in initParams does not stop execution, so this return keeps views and the start
        // page from being set up with missing parameters.
        if (isFinishing) return
        initView()
        loadStartPage()
    }

    /**
     * The empty body disables the hardware back key; leaving is only possible through the title
     * bar back icon.
     */
    override fun onBackPressed() {
        //禁止手机上的返回键
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_back) {
            goBack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code openStatusPage uses for the status screen.
        if (1001 == requestCode) {
            when (resultCode) {
                1002 -> {
                    data?.let {
                        val url = it.getStringExtra("url")
                        // A missing state reads as 1, which never satisfies the step-3 check for
                        // 10.
                        val state = it.getIntExtra("state", 1)
                        L.e(TAG, "onActivityResult url=$url,")
                        L.d(TAG, "onActivityResult state=$state,mStep=$mStep ")
                        // Example: after onAuthorized (mStep 2), a 1002 result reloads the
                        // returned URL. After onFaceRecognized (mStep 3), only state 10 ends the
                        // activity; any other state leaves it open.
                        when (mStep) {
                            1,
                            2 -> x5WebView.loadUrl(url)
                            3 -> {
                                if (10 == state) {
                                    setResult(1002)
                                    finish()
                                }
                            }
                        }
                    }
                }
                1003 -> {
                    // 1003 finishes without setting a result for the caller.
                    finish()
                }
            }
        }
    }


    private fun initParams() {
        mParamsMap = ARHelper.getParamsMap(intent)
        mTeamId = ARHelper.getStrFromParamsMap(mParamsMap, "team_id")
        mSource = ARHelper.getIntFromParamsMap(mParamsMap, "source")
        mResult = GsonUtils.fromJson(ARHelper.getStrFromParamsMap(mParamsMap, "sign_result"), SignResult::class.java)
        mUrl = ARHelper.getStrFromParamsMap(mParamsMap, "url")
        // Any missing team id, zero source, missing sign result or empty page key finishes the
        // activity. Later code depends on this: setupWebViewClient and openStatusPage use !!, and
        // the web view client dereferences the page keys.
        if (mTeamId.isNullOrEmpty()
                || mSource == 0
                || mResult == null
                || mResult!!.userAuthority.isNullOrEmpty()
                || mResult!!.faceIdentity.isNullOrEmpty()
                || mResult!!.bindBankCardPage.isNullOrEmpty()
                || mResult!!.realAuthorizedPage.isNullOrEmpty()
                || mResult!!.realPeopleCodePage.isNullOrEmpty()
                || mUrl.isNullOrEmpty()
        ) {
            finish()
        }
    }

    private fun initView() {
        binding!!.titleBar.tvTitle.text =
            this.getString(R.string.biz_business_registration_tax_registration)
        this.setTitleView(binding!!.titleBar.tvTitle)
        binding!!.titleBar.ivBack.setOnClickListener(this)
    }

    private fun loadStartPage() {
        setupWebViewClient()
        x5WebView.loadUrl(mUrl)
    }

    private fun setupWebViewClient() {
        // mResult!! depends on initParams having finished the activity when mResult was null.
        x5WebView.webViewClient = BRWebViewClient(mResult!!, this)
    }

    /**
     * Called by the web view client when a finished URL contains bindBankCardPage; it switches to
     * the default upload request code.
     */
    fun onBindBankCardPage() {
        L.d(TAG, "should 绑定银行卡界面,mStep=" + mStep)
        updateRequestCode(WebUploadHelper.defaultRequestCode())
    }

    fun onRealAuthorizedPage() {
        L.d(TAG, "should 实名认证界面,mStep=" + mStep)
        updateRequestCode(WebUploadHelper.defaultRequestCode())
    }

    /**
     * The real-people code page uses the video request code, unlike the other two pages.
     */
    fun onRealPeopleCodePage() {
        L.d(TAG, "should 实名认证界面,mStep=" + mStep)
        updateRequestCode(WebUploadHelper.VIDEO_REQUEST_CODE)
    }

    /**
     * The status page receives the step before it advances. Example: the first authorization opens
     * status with step 1, then mStep becomes 2. Later calls open it with 2.
     */
    fun onAuthorized() {
        openStatusPage(mStep)
        mStep = 2
        L.d(TAG, "should 授权成功,mStep=$mStep")
    }


    /**
     * Unlike onAuthorized, the step moves to 3 before the status page opens, so it reports 3.
     */
    fun onFaceRecognized() {
        mStep = 3
        openStatusPage(mStep)
        L.d(TAG, "should 人脸识别成功 mStep=$mStep")
    }


    override fun showAuthResult(result: AuthenticationResult?) {
    }


    override fun onRequestFailed() {

    }


    private fun openStatusPage(step: Int) {
        val params = hashMapOf<String, Any>()
        // The !! depends on initParams rejecting an empty team id.
        params["team_id"] = mTeamId!!
        params["source"] = mSource
        params["step"] = step
        val anims = intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
        // Request code 1001 routes the status screen's result back to onActivityResult.
        ARHelper.routerTo(params, "/business_registration/zh/status/activity", 1001, this, anims)
    }

    companion object {
        /**
         * The web view client also logs under this tag.
         */
        @JvmStatic
        val TAG = BRH5ctivity::class.java.simpleName
    }
}
