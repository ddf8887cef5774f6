/*
 * Hosts a questionnaire page in a bridge-capable WebView, opened with a serialized parameter map
 * that must carry an id and a base URL. onCreate first parses those parameters into the target
 * URL. initView then configures the WebView, attaches page listeners, registers the callConfig,
 * callStateBarColorChange, callFullscreen and callFinish handlers, and injects the config JSON
 * before loading the page. The page uses those handlers to change the status bar, toggle full
 * screen and close the activity, while the loading overlay follows page start, finish and error
 * events. onDestroy clears history, cookies, local storage and cache before it detaches and
 * destroys the WebView.
 */
package com.quanorio.owner.ui.questionnaire

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import butterknife.BindView

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.L
import com.quanorio.base_web.web.bridge_web.bean.MobileConfigForH5
import com.quanorio.base_web.widget.js.BossBridgeWebView
import com.quanorio.base_web.widget.js.WebPageListener
import com.quanorio.owner.R
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.base.BaseActivity
import com.quanorio.owner.ui.environment.EnvironmentConfig
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView

import java.util.HashMap

/**
 * 问卷调查 WebView 页面
 * 使用 BossBridgeWebView 加载问卷调查页面，支持与 Web 端的 JS 交互
 */
class QuestionnaireWebActivity : BaseActivity() {

    /**
     * Looked up again by findViewById in initWebSettings, which points it at the same R.id.webView
     * view.
     */
    @BindView(R.id.webView)
    lateinit var webView: BossBridgeWebView

    /**
     * Overlay shown while a page loads; it is toggled only through setLoadingVisible.
     */
    @BindView(R.id.ll_loading)
    lateinit var mLoadingLl: LinearLayout

    /**
     * Target page, built by parseParams as the base URL plus a questionnaire_id query, e.g. base B
     * and id 42 give B?questionnaire_id=42.
     */
    private lateinit var url: String
    private lateinit var questionnaireId: String
    /**
     * Last full-screen state requested by the page through callFullscreen; it stays false until
     * the page asks.
     */
    private var fullScreen = false
    /**
     * Raw map from the intent extra map_params; it is null when the extra is absent or is not a
     * HashMap.
     */
    private var params: HashMap<String, Any>? = null
    /**
     * Config JSON injected before the first load; callConfig builds a fresh copy rather than
     * reusing this one.
     */
    private lateinit var configJson: String

    override fun getLayoutId(): Int {
        return R.layout.activity_questionnaire_web
    }

    override fun initData() {
    }

    /**
     * parseParams must set url before initView loads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从 Intent 获取问卷参数
        parseParams()
        // 初始化 WebView
        initView()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroy() {
        if (webView != null) {
            // Loading an empty HTML document replaces the current page before history and storage
            // are cleared.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            // 清除历史记录
            webView.clearHistory()

            val cookieManager = CookieManager.getInstance()
            // Cookie removal depends on the API level: removeAllCookies with no callback on 21 and
            // later, removeAllCookie below that.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.removeAllCookies(null)
            } else {
                cookieManager.removeAllCookie()
            }
            // 把本地缓存清除
            webView.loadUrl("javascript:localStorage.clear()")
            // Deletes all stored web data in addition to the JavaScript localStorage.clear call
            // just issued.
            WebStorage.getInstance().deleteAllData()

            // 释放 WebView 持有的客户端对象
            webView.setWebChromeClient(null)
            // Setting both clients to null drops their references before the WebView is destroyed.
            webView.setWebViewClient(null)

            webView.settings?.javaScriptEnabled = false
            webView.clearCache(true)
            // 销毁Webview
            (webView.parent as ViewGroup).removeView(webView)
            webView.destroy()
        }

        super.onDestroy()
    }

    /** 1.获取参数，根据参数加载WebView
     * ====================================================================
     */
    private fun parseParams() {
        params = intent.getSerializableExtra("map_params") as? HashMap<String, Any>
        // An absent or non-String value becomes an empty string, which the check below treats as
        // missing.
        questionnaireId = params?.get("_id") as? String ?: ""
        url = params?.get("url") as? String ?: ""

        // finish() only schedules closing, so the rest of parseParams and initView still run.
        if (url.isEmpty() || questionnaireId.isEmpty()) {
            finish()
        }

        // 拼接问卷ID到URL
        url = "$url?questionnaire_id=$questionnaireId"
    }

    /** 2.初始化View
     * ====================================================================
     */
    private fun initView() {
        // Settings, listeners and handlers are set up before injectConfig and loadUrl, so they are
        // in place when the page starts.
        initWebSettings()
        setupWebClient()
        registerCallConfig()
        registerStateBarColor()
        registerFullscreen()
        registerFinish()

        // 注入配置并加载页面
        configJson = buildConfigJson()
        webView.injectConfig(configJson)
        webView.loadUrl(url)
    }

    /**
     * 初始化 WebView 设置
     */
    private fun initWebSettings() {
        //清理缓存
        webView.loadUrl("javascript:localStorage.clear()")
        // Storage is cleared before the first page load, so the new page sees no earlier stored
        // data.
        WebStorage.getInstance().deleteAllData()

        // Re-fetches the view by id; the settings below are read from this reference.
        webView = findViewById(R.id.webView)
        val settings: WebSettings? = webView.settings

        // mixedContentMode is set only on API 21 and later, while DOM storage is enabled on every
        // level.
        if (Build.VERSION.SDK_INT >= 21) {
            // 混合内容模式（从不允许）
            settings?.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW

            settings?.domStorageEnabled = true
        } else {
            settings?.domStorageEnabled = true
        }
    }

    /**
     * 设置 WebView 客户端监听
     */
    private fun setupWebClient() {
        // The loading overlay follows page events: it is shown on start and hidden on finish or
        // error.
        webView.setWebViewClientListener(object : WebPageListener {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                L.d(BossBridgeWebView.TAG, "onPageStarted url=$url")
                setLoadingVisible(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                L.d(BossBridgeWebView.TAG, "onPageFinished url=$url")
                setLoadingVisible(false)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                L.d(BossBridgeWebView.TAG, "onReceivedError failingUrl=$failingUrl,errorCode=$errorCode,description=$description")
                setLoadingVisible(false)
            }

            // A reload request is handled as a back press, not as a reload.
            override fun onReload() {
                this@QuestionnaireWebActivity.onBackPressed()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {
                L.d(BossBridgeWebView.TAG, "shouldOverrideUrlLoading url=$url")
            }
        })
    }

    /**
     * 注册 callConfig 事件处理器
     */
    private fun registerCallConfig() {
        // Each callConfig call rebuilds the JSON, so it reflects the token and account at the time
        // of the call.
        webView.registerHandler("callConfig") { _, callBackFunction ->
            callBackFunction.respond(buildConfigJson())
        }
    }

    /**
     * 构建配置 JSON
     */
    private fun buildConfigJson(): String {
        // The keys always come from EnvironmentConfig; AccessToken and AccountId are set only when
        // both the account and the token model exist.
        val mobileConfigH5 = MobileConfigForH5()
        mobileConfigH5.AccessKey = EnvironmentConfig.accessKey
        mobileConfigH5.SecretKey = EnvironmentConfig.secretKey

        // getInstance() is asserted non-null with !!, so a null instance throws here.
        val owner = OwnerApp.getInstance()!!.getAccountLogin()
        val tokenModel = OwnerApp.getInstance()!!.getTokenModel()
        if (owner != null && tokenModel != null) {
            mobileConfigH5.AccessToken = tokenModel.accessToken
            mobileConfigH5.AccountId = owner.accountId
        }

        // Both API roots share baseUrl and differ only in the version segment: base B gives B1.0/
        // and B2.0/.
        mobileConfigH5.ApiV1 = "${EnvironmentConfig.baseUrl}1.0/"
        mobileConfigH5.ApiV2 = "${EnvironmentConfig.baseUrl}2.0/"

        val configStr = Gson().toJson(mobileConfigH5)
        return configStr
    }

    /**
     * 注册全屏事件处理器
     */
    private fun registerFullscreen() {
        // The payload is parsed as MobileConfigForH5; a null isFullScreen keeps the current mode,
        // and the callback is not answered.
        webView.registerHandler("callFullscreen") { data, callBackFunction ->
            val response: MobileConfigForH5 = Gson().fromJson(data, MobileConfigForH5::class.java)
            val isFullscreen = response.isFullScreen
            if (isFullscreen != null) {
                setFullScreen(isFullscreen)
            }
        }
    }

    /**
     * 注册页面关闭事件处理器
     */
    private fun registerFinish() {
        // Closes the page without answering the callback.
        webView.registerHandler("callFinish") { data, callBackFunction ->
            this@QuestionnaireWebActivity.finish()
        }
    }

    /**
     * 注册状态栏颜色变化事件处理器
     */
    private fun registerStateBarColor() {
        // Only the color field is used; a null or empty value falls back to the default color in
        // setStatusBarColor.
        webView.registerHandler("callStateBarColorChange") { data, callBackFunction ->
            val response: MobileConfigForH5 = Gson().fromJson(data, MobileConfigForH5::class.java)
            val statusColor = response.color
            setStatusBarColor(statusColor)
            L.d(BossBridgeWebView.TAG, "IntegralFragment-callStateBarColorChange-data=$data ")
        }
    }

    /**
     * 设置状态栏颜色
     */
    private fun setStatusBarColor(statusColor: String?) {
        // The page sends the hex without a '#': FF0000 becomes #FF0000, while null or empty gives
        // #44AEFF.
        val color = if (statusColor.isNullOrEmpty()) {
            "#44AEFF"
        } else {
            "#$statusColor"
        }
        // reset() discards earlier ImmersionBar settings, such as full-screen mode, before the
        // colored bar with dark icons is applied.
        ImmersionBar.with(this).apply {
            reset()
            statusBarColor(color)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            init()
        }
    }

    /**
     * 设置全屏模式
     */
    private fun setFullScreen(fullScreen: Boolean) {
        // Full screen makes the bar transparent and hides it, and leaving it restores
        // bg_status_blue and shows the bar again. Both paths call reset first, so no setting from
        // the other mode carries over.
        this.fullScreen = fullScreen
        if (this.fullScreen) {
            ImmersionBar.with(this).apply {
                reset()
                transparentStatusBar()
                ImmersionBar.hideStatusBar(this@QuestionnaireWebActivity.window)
                navigationBarEnable(true)
                init()
            }
        } else {
            ImmersionBar.with(this).apply {
                reset()
                statusBarColor(R.color.bg_status_blue)
                ImmersionBar.showStatusBar(this@QuestionnaireWebActivity.window)
                navigationBarEnable(true)
                init()
            }
        }
    }

    /**
     * 设置加载状态可见性
     */
    private fun setLoadingVisible(show: Boolean) {
        // GONE instead of INVISIBLE, so the hidden overlay takes no layout space.
        mLoadingLl.visibility = if (show) View.VISIBLE else View.GONE
    }
}
