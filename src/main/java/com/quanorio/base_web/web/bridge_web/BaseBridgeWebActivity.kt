/*
 * Hosts an HTML5 page in a BossBridgeWebView and links it to native code. onCreate looks up the
 * user and token services, asks the subclass for the view, then registers bridge handlers, applies
 * web settings and installs the chrome and page listeners, in that order. Page calls parse JSON
 * into MobileConfigForH5 and forward the values to open hooks that subclasses can override. File
 * chooser requests go through a lazily built WebUploadHelper, gated by a storage and camera
 * permission request. onDestroy wipes page content, cookies, storage and cache before destroying
 * the view.
 */
package com.quanorio.base_web.web.bridge_web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebSettings
import com.google.gson.Gson
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.permission.BasePermissionActivity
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
 * 内嵌HTML5基类
 * */
abstract class BaseBridgeWebActivity : BasePermissionActivity() {

    companion object {
        private val TAG = BaseBridgeWebActivity::class.java.simpleName
    }

    /**
     * Set once in initWebView from createBridgeWebView. The lifecycle overrides below all read it,
     * so it must be assigned before onPause, onResume or onDestroy run.
     */
    lateinit var mBridgeWebView: BossBridgeWebView

    /**
     * Looked up by route in loadServices and either may stay null; buildMobileConfig then leaves
     * the matching token or account field null.
     */
    private var tokenService: TokenService? = null
    private var userService: UserService? = null

    /**
     * Stays null until the first file chooser request calls initWebHelper. Until then, the safe
     * calls in the permission, settings and result callbacks do nothing.
     */
    var webViewHelper: WebUploadHelper? = null
    var pageUrl:String ?= null

    // 是否全屏，默认是非全屏
    protected var fullScreen = false
    // 是否关闭圆角，默认否（即开启圆角）
    protected var squareCorner = false


    /**
     * Returns 0 as the layout id; the page view comes from createBridgeWebView instead.
     */
    override fun contentView(): Int = 0

    /**
     * Services are loaded before the web view is built because registerConfigHandler, which runs
     * inside initWebView, reads them when it assembles the config JSON.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initServices()
        initWebView()
    }

    /**
     * Pause and resume are passed on to the web view so it follows the activity lifecycle.
     */
    override fun onPause() {
        super.onPause()
        mBridgeWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBridgeWebView.onResume()
    }

    private fun initServices(){
        loadServices()
    }

    private fun loadServices() {
        userService = ARHelper.getService("/user/login/service") as UserService?
        tokenService = ARHelper.getService("/user/service/token") as TokenService?
    }

    /**
     * Subclasses supply the page view; returning null makes initWebView call finish.
     */
    protected abstract fun createBridgeWebView(): BossBridgeWebView?

    private fun initWebView(){
        val view = createBridgeWebView()
        if (view == null) finish()
        mBridgeWebView = view!!
        mBridgeWebView.initLayout()

        // Handlers go in before settings and clients, and registerConfigHandler also pushes the
        // config to the view through loadConfig at this point.
        registerBridgeHandlers()
        configureWebSettings()
        setupWebClients()
    }

    private fun setupWebClients() {
        mBridgeWebView.apply {
            setWebChromeClient(object : WebChromeClient() {
                // Builds the upload helper if needed and hands it the chooser callback. It then
                // asks for storage and camera permission; the chooser opens only on grant.
                // Returning true tells the web view the request is being handled.
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams
                ): Boolean {
                    initWebHelper()
                    webViewHelper?.onShowFileChooser(
                        webView,
                        filePathCallback,
                        fileChooserParams
                    )
                    requestStorageCameraPermission()
                    return true
                }
            })

            setWebViewClientListener(object : WebPageListener {
                // A reload request is treated as a back press, so the page is left rather than
                // loaded again.
                override fun onReload() {
                    onBackPressed()
                }

                // Errors hide the loading view as well, so a failed load does not leave it on
                // screen after onPageStarted showed it.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    L.d(BossBridgeWebView.LOG_TAG, "onReceivedError failingUrl=$failingUrl,errorCode=$errorCode,description=$description")
                    showLoading(false)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    L.d(BossBridgeWebView.LOG_TAG, "onPageStarted url=$url")
                    showLoading(true)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    L.d(BossBridgeWebView.LOG_TAG, "onPageFinished url=$url")
                    showLoading(false)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {
                    L.d(BossBridgeWebView.LOG_TAG, "shouldOverrideUrlLoading url=$url")
                }
            })
        }
    }

    /**
     * webview file 相关初始化
     * */
    protected fun initWebHelper(){
        // Built at most once, so later chooser requests reuse the same helper.
        if(webViewHelper == null) webViewHelper = WebUploadHelper(this)
    }

    /**
     * Blocks mixed content on API 21 and later. Enables DOM storage, file access, database and
     * geolocation, with the geolocation database in the app-private "database" directory. Fits the
     * page to the screen through wide viewport with overview mode.
     */
    private fun configureWebSettings() {
        val settings = mBridgeWebView.settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            settings != null
        ) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        settings?.domStorageEnabled=true
        settings.allowFileAccess = true//打开web file

        settings.setDatabaseEnabled(true)
        settings.setGeolocationEnabled(true)
        settings.setGeolocationDatabasePath(
            applicationContext.getDir("database", Context.MODE_PRIVATE)
                .path
        )

        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
    }

    /**
     * webview与native互调约定
     * */
    private fun registerBridgeHandlers() {
        registerConfigHandler()
        registerFullscreenHandler()
        registerFinishHandler()
        registerRoundedCornerHandler()
        registerStatusBarHandler()
    }

    /**
     * Open so subclasses can replace how loading is shown; by default it toggles the view's own
     * loading view.
     */
    protected open fun showLoading(isShow:Boolean){
        L.d(TAG, "isShow: $isShow")
        mBridgeWebView.setLoadingViewVisible(isShow)
    }

    private fun registerFullscreenHandler(){
        // Only a non-null isFullScreen reaches applyFullScreen. For example, a payload with
        // isFullScreen true sets fullScreen to true, while a payload without the field leaves it
        // unchanged.
        mBridgeWebView.registerHandler("callFullscreen") { data, function ->
            val h5Config: MobileConfigForH5 = Gson().fromJson(data, MobileConfigForH5::class.java)
            h5Config.isFullScreen?.let {
                applyFullScreen(it)
            }
        }
    }

    /**
     * Only records the flag here; overrides can act on it.
     */
    protected open fun applyFullScreen(c:Boolean){
        fullScreen = c
    }

    private fun registerFinishHandler(){
        // The payload is ignored; closePage finishes the activity unless overridden.
        mBridgeWebView.registerHandler("callFinish") { data, function ->
            closePage()
        }
    }

    protected open fun closePage(){
        finish()
    }

    private fun registerRoundedCornerHandler(){
        // The page says whether corners should be rounded, but the field stores the opposite.
        // isRoundedCorner true gives squareCorner false, and false gives true; a missing value
        // changes nothing.
        mBridgeWebView.registerHandler("callRoundedCorner") { data, function ->
            val h5Config: MobileConfigForH5 = Gson().fromJson(data, MobileConfigForH5::class.java)
            h5Config.isRoundedCorner?.let {
                applyRoundedCorner(it)
            }
        }
    }
    protected open fun applyRoundedCorner(c:Boolean){
        squareCorner = !c
    }

    private fun registerStatusBarHandler(){
        // Passes the parsed color, possibly null, to onConfigLoaded, which is empty in this class.
        mBridgeWebView.registerHandler("callStateBarColorChange") { data, function ->
            val h5Config: MobileConfigForH5 = Gson().fromJson(data, MobileConfigForH5::class.java)
            onConfigLoaded(h5Config.color)
            L.d(TAG,"MyPointsActivity-callStateBarColorChange-data=$data ")
        }
    }

    protected open fun onConfigLoaded(color:String?){

    }

    /**
     * The chooser opens only on grant. isDeniedFinish false keeps the activity open on denial.
     */
    fun requestStorageCameraPermission(){
        requestWithPermissionCheck(
            isDeniedFinish = false,
            permissionsType = "STORAGE_CAMERA",
            permissionCheckCallBack = object:PermissionHelper.PermissionCheckCallBack{
                override fun onGrant() {
                    webViewHelper?.showChooser()
                }
            }
        )
    }

    /**
     * On denial uploadFileToH5 gets nulls, the same path taken when the settings dialog is
     * cancelled.
     */
    override fun showDeniedContent(permissionsType: String) {
        super.showDeniedContent(permissionsType)
        webViewHelper?.uploadFileToH5(null,null)
    }

    override fun showGoSettingDialog(permissionsType: String) {
        val content =
            PermissionHelper.getRationaleNeverAskContent(this, permissionsType)
        // Cancel answers the page with a null upload. Confirm keeps the listener's default
        // behaviour, and returning from settings does nothing.
        PermissionHelper.showGoSettingDialog(
            supportFragmentManager,
            content,
            object : SettingDialog.SettingListener {
                override fun onConfirm() {
                    super.onConfirm()
                }
                override fun onCancel() {
                    webViewHelper?.uploadFileToH5(null,null)
                }
                override fun onBackFromSetting() {
                }
            }
        )
    }

    /**
     * app配置信息、用户信息等，供H5通过callConfig获取
     * */
    private fun registerConfigHandler(){
        // The JSON is built once, at registration. callConfig therefore always answers with the
        // token and account values read when the activity was created, and loadConfig pushes the
        // same string to the view up front.
        val localStorageConfig = buildMobileConfig()
        mBridgeWebView.registerHandler("callConfig") { _, function ->
            function.respond(localStorageConfig)
        }
        mBridgeWebView.loadConfig(localStorageConfig)
    }

    /**
     * 组装传给H5的配置信息（含token、账号信息及接口地址）
     */
    private fun buildMobileConfig():String{
        // Values come from the app config, the token service and the user service, and any missing
        // source leaves its field null. ApiV1 and ApiV2 append version paths to BASE_URL: a
        // BASE_URL of base/ gives base/1.0/ and base/2.0/.
        val mobileConfig = MobileConfigForH5()

        mobileConfig.run {
            AccessKey=AppConfigHelper.getAppConfig()?.ACCESS_KEY
            SecretKey=AppConfigHelper.getAppConfig()?.SECRET_KEY
            AccessToken=tokenService?.getBossToken()?.accessToken
            AccountId=userService?.getAccountLogin()?.accountId
            ApiV1 = AppConfigHelper.getAppConfig()?.BASE_URL+"1.0/"
            ApiV2 = AppConfigHelper.getAppConfig()?.BASE_URL+"2.0/"
        }
        return Gson().toJson(mobileConfig)
    }

    /**
     * Every result goes to the upload helper once it exists; before any chooser request, results
     * are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG,"basebridge-onActivityResult--requestCode:$requestCode,resultCode:$resultCode")
        webViewHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Blanks the page and clears history, then removes cookies with the API 21+ call or the older
     * one. The localStorage script runs while JavaScript is still enabled, followed by deleting
     * web storage and detaching both clients. JavaScript is then turned off and the cache cleared,
     * and the view is removed from its parent before destroy.
     */
    override fun onDestroy() {
        if (mBridgeWebView != null) {
            mBridgeWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mBridgeWebView.clearHistory()
            val cookieManager = CookieManager.getInstance()
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.removeAllCookies(null)
            } else {
                cookieManager.removeAllCookie()
            }
            mBridgeWebView.loadUrl("javascript:localStorage.clear()")
            WebStorage.getInstance().deleteAllData()
            mBridgeWebView.setWebChromeClient(null)
            mBridgeWebView.setWebViewClient(null)
            mBridgeWebView.settings.javaScriptEnabled = false
            mBridgeWebView.clearCache(true)
            val parent = mBridgeWebView.parent
            if (parent is ViewGroup) {
                parent.removeView(mBridgeWebView)
            }
            mBridgeWebView.destroy()
        }
        super.onDestroy()
    }
}
