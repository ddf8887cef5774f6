/*
 * Hosts a JavaScript-bridged web view inside a permission-aware fragment and gives subclasses
 * hooks for layout, loading and status-bar changes. When the view is created it looks up the user
 * and token services, asks the subclass for the web view, registers the page-callable handlers,
 * turns off scroll bars and mixed content, and installs chrome and page listeners. A file-chooser
 * request from the page lazily creates a WebUploadHelper, hands it the page's callback, then asks
 * for storage and camera permission. A grant opens the chooser, a denial or a cancelled settings
 * dialog sends nulls back to the page, and onActivityResult forwards the picked result. When the
 * view is destroyed, the page content, history, cookies, storage and cache are wiped before the
 * web view is destroyed.
 */
package com.quanorio.base_web.web.bridge_web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.google.gson.Gson
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.permission.BasePermissionFragment
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_web.web.WebUploadHelper
import com.quanorio.base_web.web.bridge_web.bean.MobileConfigForH5
import com.quanorio.base_web.widget.js.BossBridgeWebView
import com.quanorio.base_web.widget.js.WebPageListener
import com.quanorio.base_widget.view.dialog.SettingDialog
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView

/**
 * bridgeWebView is a lateinit that is set only in initWebView, so the lifecycle overrides below
 * rely on onViewCreated having already run.
 */
abstract class BaseBridgeWebFragment : BasePermissionFragment() {

    /**
     * 全面屏
     */
    protected var fullScreen = false
    /**
     * Set by the callRoundedCorner handler as the inverse of the page's flag: isRoundedCorner true
     * gives squareCorner false. Nothing here reads it; subclasses do.
     */
    protected var squareCorner = false

    /**
     * 通知H5
     */
    var bridgeCallback: WebUploadHelper? = null

    /**
     * 跳转url
     */
    var url: String? = null
    /**
     * Resolved in loadServices; if the lookup yields null, AccountId in the config JSON stays
     * null.
     */
    private var userService: UserService? = null
    /**
     * Resolved in loadServices; if it is null, AccessToken in the config JSON stays null.
     */
    private var tokenService: TokenService? = null

    /**
     * webview
     */
    lateinit var bridgeWebView: BossBridgeWebView

    /**
     * 创建webview
     */
    protected abstract fun createBridgeWebView(): BossBridgeWebView?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initWebView, because registerConfigBridge reads both services when it
        // builds the config JSON.
        initServices()
        initWebView()
    }

    /**
     * services
     */
    private fun initServices() {
        loadServices()
    }

    private fun loadServices() {
        // Services are looked up by route path through ARHelper.
        userService = ARHelper.getService<UserService>("/user/login/service")
        tokenService = ARHelper.getService("/user/service/token")
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment lifecycle so the web view pauses and resumes along with it.
        bridgeWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        bridgeWebView.onResume()
    }


    /**
     * 初始化 Webview
     */
    private fun initWebView() {
        // The subclass supplies the view; when it returns null, the host activity is asked to
        // finish.
        val webView = createBridgeWebView()
        if (webView == null) {
            activity?.finish()
        }
        bridgeWebView = webView!!
        bridgeWebView.initialize()
        // Each register call binds a handler name that the page invokes from JavaScript;
        // registerConfigBridge also pushes the config snapshot through setConfig.
        registerConfigBridge()
        registerFullscreenBridge()
        registerFinishBridge()
        registerRoundedCornerBridge()
        registerStateBarColorBridge()
        val mSettings = bridgeWebView.settings
        // 支持LocalStorage
        mSettings.setDomStorageEnabled(true)
        bridgeWebView.isHorizontalScrollBarEnabled = false//水平不显示
        bridgeWebView.isVerticalScrollBarEnabled = false //垂直不显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With NEVER_ALLOW, a secure page will not load insecure subresources.
            mSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        bridgeWebView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // bridgeCallback may still be null on the first chooser request; ensureCallback
                // creates the helper once and reuses it afterwards.
                ensureCallback()
                bridgeCallback?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                // The chooser itself is opened only from onGrant, so the helper must already hold
                // the page's callback by this point.
                requestStorageCameraPermission()
                // Returning true tells the web view that the app has taken over the request and
                // will answer the callback.
                return true
            }
        }
        bridgeWebView.setWebViewClientListener(object : WebPageListener {

            override fun onReload() {
                onBackPressed()
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                L.d(
                    BossBridgeWebView.TAG,
                    "onReceivedError failingUrl=$failingUrl,errorCode=$errorCode,description=$description"
                )
                // Hides the loading view on error so it does not stay visible after a failed load.
                setLoadingVisible(false)
            }

            override fun onPageStarted(
                view: WebView?, url: String?, favicon: Bitmap?
            ) {
                L.d(
                    BossBridgeWebView.TAG,
                    "onPageStarted url=$url"
                )
                setLoadingVisible(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                L.d(
                    BossBridgeWebView.TAG,
                    "onPageFinished url=$url"
                )
                setLoadingVisible(false)
                // Keeps url in step with the last page that finished loading, so after navigation
                // it no longer holds the first address.
                this@BaseBridgeWebFragment.url = url
                // The subclass hook runs after the loading view is hidden and url has been
                // updated.
                onPageFinishedExtra(view, url)
            }

            // This callback only logs; it makes no decision about the navigation.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {
                L.d(
                    BossBridgeWebView.TAG,
                    "shouldOverrideUrlLoading url=$url"
                )
            }
        })
    }


    /**
     * Open so that subclasses can drive their own indicator; the default just sets the web view's
     * flag.
     */
    protected open fun setLoadingVisible(loadingViewVisible: Boolean) {
        bridgeWebView.loadingViewVisible = loadingViewVisible
    }

    private fun ensureCallback() {
        if (bridgeCallback == null) {
            // Needs the fragment to be attached, because activity!! throws otherwise.
            bridgeCallback = WebUploadHelper(activity!!)
        }
    }

    private fun registerFullscreenBridge() {
        // The payload is parsed into MobileConfigForH5; when isFullScreen is absent (null),
        // nothing changes, and a payload with isFullScreen true calls applyFullScreen(true).
        bridgeWebView.registerHandler("callFullscreen") { data, function ->
            val sessionConfig: MobileConfigForH5 = Gson().fromJson(
                data, MobileConfigForH5::class.java
            )
            sessionConfig.isFullScreen?.let {
                applyFullScreen(it)
            }
        }
    }

    /**
     * The default only records the flag; overrides change the actual layout.
     */
    protected open fun applyFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    private fun registerFinishBridge() {
        // The payload and the response callback are ignored; any call closes the screen.
        bridgeWebView.registerHandler("callFinish") { data, function ->
            finishActivity()
        }
    }

    /**
     * Open so that subclasses can close in a different way.
     */
    protected open fun finishActivity() {
        activity?.finish()

    }

    private fun registerRoundedCornerBridge() {
        bridgeWebView.registerHandler("callRoundedCorner") { data, function ->
            val sessionConfig: MobileConfigForH5 = Gson().fromJson(
                data, MobileConfigForH5::class.java
            )
            sessionConfig.isRoundedCorner?.let {
                applyRoundedCorner(it)
            }
        }
    }

    private fun applyRoundedCorner(isRoundedCorner: Boolean) {
        this.squareCorner = !isRoundedCorner
    }

    private fun registerStateBarColorBridge() {
        // The color string is passed through unparsed and may be null; setStateBarColor does
        // nothing unless a subclass overrides it.
        bridgeWebView.registerHandler("callStateBarColorChange") { data, function ->
            val sessionConfig: MobileConfigForH5 = Gson().fromJson(
                data, MobileConfigForH5::class.java
            )

            setStateBarColor(sessionConfig.color)
            L.d(
                BossBridgeWebView.TAG,
                "MyPointsActivity-callStateBarColorChange-data=$data "
            )
        }
    }

    /**
     * 动态申请存储和相机权限
     */
    fun requestStorageCameraPermission() {
        // "STORAGE_CAMERA" is the permission type passed back into showDeniedContent and
        // showGoSettingDialog when the request fails.
        requestWithPermissionCheck(false, false, "STORAGE_CAMERA", object : PermissionHelper.PermissionCheckCallBack {
            override fun onGrant() {
                bridgeCallback?.showChooser()
            }
        })
    }

    /**
     * 注册js传送过来的数据到app
     */
    private fun registerConfigBridge() {
        // The JSON is built once, here, so callConfig keeps answering with this snapshot even if
        // the token or account changes later.
        val buildConfigJson = buildConfigJson()
        bridgeWebView.registerHandler("callConfig") { data, function ->
            function.respond(buildConfigJson)
        }
        // The same snapshot is also handed directly to the web view, in addition to being served
        // on request.
        bridgeWebView.setConfig(buildConfigJson)
    }

    /**
     * 配置参数
     */
    private fun buildConfigJson(): String {
        // Each field is null when appConfig or the matching service is null; ApiV1 and ApiV2
        // append "1.0/" and "2.0/" to BASE_URL, so a base ending in a slash gives a versioned
        // path.
        val h5Config = MobileConfigForH5()
        h5Config.AccessKey = AppConfigHelper.appConfig?.ACCESS_KEY
        h5Config.SecretKey = AppConfigHelper.appConfig?.SECRET_KEY
        h5Config.AccessToken = tokenService?.getBossToken()?.accessToken
        h5Config.AccountId = userService?.getAccountLogin()?.accountId
        h5Config.ApiV1 = AppConfigHelper.appConfig?.BASE_URL + "1.0/"
        h5Config.ApiV2 = AppConfigHelper.appConfig?.BASE_URL + "2.0/"
        return Gson().toJson(h5Config)
    }


    /**
     * 监听activity的返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the chooser's activity result on to the helper that was given the page's file
        // callback.
        bridgeCallback?.onActivityResult(requestCode, resultCode, data)
    }

    override fun showDeniedContent(permissionsType: String) {
        super.showDeniedContent(permissionsType)
        // On denial the page is sent nulls through uploadFileToH5, so its chooser request still
        // gets an answer.
        bridgeCallback?.uploadFileToH5(null, null)
    }

    override fun showGoSettingDialog(permissionsType: String) {
        // Used when permission is permanently denied: confirm keeps the dialog's default
        // behaviour, cancel sends nulls to the page, and returning from settings does nothing.
        val message = PermissionHelper.getRationaleNeverAskContent(activity!!, permissionsType)
        PermissionHelper.showGoSettingDialog(fragmentManager, message, object : SettingDialog.SettingListener {
            override fun onConfirm() {
                super.onConfirm()
            }

            override fun onCancel() {
                bridgeCallback?.uploadFileToH5(null, null)
            }

            override fun onBackFromSetting() {
            }
        })
    }


    /**
     * 设置状态栏
     */
    protected open fun setStateBarColor(color: String?) {}

    /**
     * Teardown order: blank the page, clear history, cookies, localStorage and WebStorage, detach
     * the clients, turn off JavaScript, clear the cache, remove the view from its ViewGroup
     * parent, and destroy it last.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        bridgeWebView?.apply {
            L.d(
                BossBridgeWebView.TAG, "IntegralFragment-onDestroyView"
            )
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            // 清空历史记录
            clearHistory()
            // CookieManager is a process-wide instance, so this clears cookies for every web view
            // in the app, not only this one.
            val cookieManager = CookieManager.getInstance()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeAllCookies(null)
            } else {
                cookieManager.removeAllCookie()
            }
            //清除本地缓存
            loadUrl("javascript:localStorage.clear()")
            WebStorage.getInstance().deleteAllData()
            webChromeClient = null
            bridgeWebView.webViewClient = null
            bridgeWebView.settings.javaScriptEnabled = false
            //清缓存
            clearCache(true)
            (parent as ViewGroup).removeView(this)
            destroy()
        }
    }

    /**
     * 页面载入完成，供子类实现一些只需要加载完成后才调用的方法
     */
    protected open fun onPageFinishedExtra(view: WebView?, url: String?) {}
}
