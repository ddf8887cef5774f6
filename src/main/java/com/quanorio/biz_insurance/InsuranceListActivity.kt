/*
 * Hosts a fixed insurance H5 page in a bridge WebView and wraps it with a native title bar, a
 * loading indicator, back navigation and status bar styling. onCreate binds the title views,
 * styles them, then initWebView reads the user's phone from routed services, attaches page and
 * chrome listeners, registers the "callJumpInsurance" JS handler and loads the page. When the page
 * asks to jump, checkAuthorization looks up a per-phone, per-type consent record kept in memory
 * and persisted through SPUtils, and shows a StatementPopup when consent is missing. The popup's
 * confirm and cancel callbacks write the choice back into that record.
 */
package com.quanorio.biz_insurance

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.GsonUtils
import com.lordebex.util.SPUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_web.web.bridge_web.BaseBridgeWebActivity
import com.quanorio.base_web.web.bridge_web.bean.MobileConfigForH5
import com.quanorio.base_web.widget.js.BossBridgeWebView
import com.quanorio.base_web.widget.js.WebPageListener
import com.quanorio.biz_insurance.auth.InsuranceAuthorization
import com.quanorio.biz_insurance.view.StatementPopup
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 保险列表页 WebView 容器（桥接 WebView）。
 */
class InsuranceListActivity : BaseBridgeWebActivity() {

    companion object {
        private const val TAG = "InsuranceListActivity"
        /**
         * Serves both as the page loaded at startup and as the reference origin in
         * isInsuranceOrigin, where only scheme, host and port are compared, so the path and
         * fragment do not matter there.
         */
        private const val INSURANCE_URL = "https://h5.example/insurance/#/Insurance"
    }

    // 标题相关
    lateinit var mTitleCl: ConstraintLayout
    lateinit var mTitleTv: TextView
    lateinit var mBackIv: ImageView

    lateinit var mLoadingLl: LinearLayout

    /**
     * 用来判断是否是全屏的.
     */
    private var fullScreen2 = false

    private var userService: UserService? = null
    private var tokenService: TokenService? = null
    /**
     * Stays empty when either service or the logged-in account is missing; that empty value is
     * then what stored consent is matched and saved against.
     */
    private var phone = ""

    /**
     * The getter reads the stored JSON only while the field is null and the key exists. The setter
     * writes every assignment back through SPUtils.put, null included. Because only a non-null
     * result is cached, a null field leads to another read of the stored value on the next access.
     */
    var authorization: InsuranceAuthorization? = null
        get() {
            if (field == null) {
                if (SPUtils.contains(application, "insurance_authorization")) {
                    val json = SPUtils.get(application, "insurance_authorization", "") as String
                    val authorization = GsonUtils.fromJson(json, InsuranceAuthorization::class.java)
                    field = authorization
                }
            }
            return field
        }
        set(value) {
            field = value
            SPUtils.put(application, "insurance_authorization", GsonUtils.toJson(value))
        }

    /**
     * Created on first use and then reused, so onBackPressed can check whether it is still on
     * screen.
     */
    private var statementDialog: StatementPopup? = null

    override fun contentView() = R.layout.biz_insurance_activity_insurance_list

    override fun createBridgeWebView(): BossBridgeWebView {
        return findViewById(R.id.webView)
    }

    /**
     * initTitleBar must run first because it assigns the lateinit title views that
     * initTitleBarStyle uses; the other order throws UninitializedPropertyAccessException.
     * initWebView comes last because it loads the page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar()
        initTitleBarStyle()
        initWebView()
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.reset()
        immersionBar.statusBarColor(R.color.biz_insurance_title_bg_color)
        immersionBar.keyboardEnable(true)
        immersionBar.init()
    }


    /**
     * Back handling runs in a fixed order: it is ignored while the statement popup shows, then it
     * closes the helper's dialog, then navigateBack walks the web history or finishes the
     * activity.
     */
    override fun onBackPressed() {
        // 如果弹窗弹起了，就不处理
        if (statementDialog?.isShowing == true) {
            // 弹窗显示时，不处理返回事件
            return
        }
        // After dismissing the helper's dialog it passes null to uploadFileToH5 and returns
        // without navigating.
        if (webViewHelper?.dialog != null) {
            if (webViewHelper?.dialog!!.isShowing()) {
                // 拦截
                webViewHelper?.dialog!!.dismiss()
                webViewHelper?.uploadFileToH5(null, null)
                return
            }
        }
        navigateBack()
    }

    /**
     * When goBack leaves the URL unchanged, it steps back once more. The title is re-read from
     * history afterwards.
     */
    private fun navigateBack() {
        mBridgeWebView?.apply {
            if (canGoBack()) {
                val url = url.toString()
                goBack()
                if (this.url.toString() == url) { // 用来处理锚点类型的网页
                    goBack()
                }
                updateTitle()
            } else {
                finish()
            }
        }
    }

    /**
     * 设置标题栏样式
     */
    private fun initTitleBarStyle() {
        // These defaults apply before any page loads; onReceivedTitle later replaces the text and
        // onConfigLoaded replaces the background colour.
        mTitleTv.text = getString(R.string.biz_insurance_insurance)

        mTitleCl.setBackgroundColor(ContextCompat.getColor(this, R.color.biz_insurance_title_bg_color))
        mBackIv.setImageResource(R.mipmap.base_resources_ic_back_white)
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * 初始化标题栏控件和返回按钮
     */
    private fun initTitleBar() {
        mTitleCl = findViewById(R.id.layout_title)
        mLoadingLl = findViewById(R.id.ll_loading)
        mTitleTv = findViewById(R.id.tv_title)
        mBackIv = findViewById(R.id.iv_back)
        mBackIv.setOnClickListener {
            navigateBack()
        }
    }

    /**
     * 初始化 WebView 并加载页面
     */
    private fun initWebView() {
        // 获取用户信息
        initServices()
        // 设置网页加载监听
        initWebPageListener()
        // 设置 WebChromeClient
        initWebChromeClient()
        // 注册保险跳转的回调
        registerJumpBridge()
        // Loading happens last so the listeners and the JS handler registered above are in place
        // before the page's first events.
        mBridgeWebView.loadUrl(INSURANCE_URL)
    }

    /**
     * 获取用户服务、Token 服务和手机号
     */
    private fun initServices() {
        // Services are looked up by route path; a null result leaves the field null, and the phone
        // then falls back to empty.
        userService = ARHelper.getService("/user/login/service") as UserService?
        tokenService = ARHelper.getService("/user/service/token") as TokenService?
        phone = userService?.getAccountLogin()?.phone ?: ""
    }

    /**
     * 设置网页加载监听
     */
    private fun initWebPageListener() {
        // 监听网页加载事件
        mBridgeWebView.setWebViewClientListener(object : WebPageListener {

            // Reload requests from the page go through the same back chain as the hardware back
            // key.
            override fun onReload() {
                onBackPressed()
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                Log.d(TAG, "onReceivedError failingUrl=$failingUrl,errorCode=$errorCode,description=$description")
                // Hides the loading indicator on error as well as on finish, so a failed load does
                // not leave it showing.
                showLoading(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.d(TAG, "onPageStarted url=$url")
                // 显示加载中动画
                showLoading(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "onPageFinished url=$url")
                // 关闭加载中动画
                showLoading(false)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {
                Log.d(TAG, "shouldOverrideUrlLoading url=$url")
                // 聚合支付的处理 -- 需要单独处理
                if (url?.contains("weixin://wap/pay?")!!) {
                    // 启动微信支付页面
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    )
                } else if (url.contains("alipays:") || url.contains("alipay")) {
                    // 可以跳转到支付宝它就跳转
                    try {
                        // Only this branch catches a failed launch; on any exception it shows a
                        // dialog whose positive button opens a download page in the browser.
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        )
                    } catch (e: Exception) {
                        AlertDialog.Builder(this@InsuranceListActivity)
                            .setMessage(
                                getString(R.string.base_component_alipay_uninstall_tip)
                            )
                            .setPositiveButton(
                                getString(R.string.base_component_install_now)
                            ) { _, _ ->
                                // 如果未安装支付宝，打开支付宝下载页面
                                val uri = Uri.parse("https://d.alipay.com")
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                            .setNegativeButton(getString(R.string.cancel), null)
                            .show()
                    }
                }
            }
        })
    }

    /**
     * 设置 WebChromeClient：标题、文件选择和定位权限
     */
    private fun initWebChromeClient() {
        mBridgeWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(webview: WebView?, title: String?) {
                super.onReceivedTitle(webview, title)
                updateTitle()
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                // initWebHelper runs first so webViewHelper is set before the callback is handed
                // over. Returning true tells the WebView that the chooser is handled and its
                // result will come back through filePathCallback.
                initWebHelper()
                webViewHelper?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                requestStorageCameraPermission()
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissionsCallback?
            ) {
                // 仅允许保险H5页面所在的源获取定位权限
                if (isInsuranceOrigin(origin)) {
                    // The second and third arguments are allow and retain: a matching origin is
                    // granted and remembered, and any other origin is denied without retaining the
                    // decision.
                    callback?.invoke(origin, true, true)
                } else {
                    callback?.invoke(origin, false, false)
                }
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
        })
    }

    private fun isInsuranceOrigin(origin: String?): Boolean {
        if (origin.isNullOrEmpty()) {
            return false
        }
        val expected = Uri.parse(INSURANCE_URL)
        val actual = Uri.parse(origin)
        return expected.scheme.equals(actual.scheme, ignoreCase = true) &&
            expected.host.equals(actual.host, ignoreCase = true) &&
            expected.port == actual.port
    }

    private fun updateTitle() {
        // Reads the title from the current history item rather than from the value onReceivedTitle
        // receives, so after goBack it shows the restored page's title. It leaves the text
        // unchanged when there is no current item.
        val weBackForwardList = mBridgeWebView?.copyBackForwardList()
        val weBackItem = weBackForwardList?.currentItem
        if (weBackItem != null) {
            mTitleTv.text = weBackItem.title
        }
    }

    /**
     * 注册全屏切换的 JS 回调
     */
    private fun registerFullscreenBridge() {
        mBridgeWebView.registerHandler("callFullscreen") { data, function ->
            val mobileConfig = Gson().fromJson(data, MobileConfigForH5::class.java)
            val fullScreen: Boolean? = mobileConfig.isFullScreen
            if (fullScreen != null) {
                applyFullScreen(fullScreen)
            }
        }
    }

    /**
     * 保险跳转
     */
    private fun registerJumpBridge() {
        mBridgeWebView.registerHandler("callJumpInsurance") { data, function ->
            val mobileConfig = Gson().fromJson(data, MobileConfigForH5::class.java)
            Log.d(TAG, "-callJumpInsurance-data=$data ")
            // Answers the JS call with an empty string at once, before the type is checked. A null
            // or empty type only shows a toast, and no popup appears.
            function.respond("")
            // 获取保险类型
            val type = mobileConfig.type

            if (type.isNullOrEmpty()) {
                BossToastUtils.showShort("获取保险类型参数为空")
            } else {
                checkAuthorization(type)
            }
        }
    }

    private fun setTitleBarColor(titleColor: String?) {
        if (!titleColor.isNullOrEmpty()) {
            mTitleCl.setBackgroundColor(parseHexColor(titleColor))
        }
    }

    private fun parseHexColor(color: String): Int {
        // Expands the short hex forms by doubling each digit: "#F50" becomes "#FF5500" and "#8F50"
        // becomes "#88FF5500". Every other string goes to Color.parseColor unchanged, which throws
        // IllegalArgumentException for a format it cannot parse.
        if (color.startsWith("#") && (color.length == 4 || color.length == 5)) {
            return Color.parseColor("#" + color.substring(1).map { "$it$it" }.joinToString(""))
        }
        return Color.parseColor(color)
    }

    /**
     * A null or empty value falls back to the default, and a value without "#" gets one prefixed,
     * so "ff8800" becomes "#ff8800". The same colour is used for the title bar and, through
     * ImmersionBar, for the status bar.
     */
    override fun onConfigLoaded(titleColor: String?) {
        // 为空时使用默认颜色，缺少 # 时补上
        val titleColorFormat = if (titleColor.isNullOrEmpty()) {
            "#DD5100"
        } else if (titleColor.contains("#")) {
            titleColor
        } else {
            "#$titleColor"
        }
        setTitleBarColor(titleColorFormat)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.reset()
        immersionBar.statusBarColorInt(parseHexColor(titleColorFormat))
        immersionBar.statusBarDarkFont(true, 0.2F)
        immersionBar.keyboardEnable(true)
        immersionBar.init()
    }

    /**
     * Saves the flag, then rebuilds the ImmersionBar state. Only the status bar visibility depends
     * on the argument; fullScreen(true) is applied in both cases.
     */
    override fun applyFullScreen(fullScreen: Boolean) {
        fullScreen2 = fullScreen
        val immersionBar = ImmersionBar.with(this)
        immersionBar.reset()
        if (fullScreen) {
            immersionBar.transparentStatusBar()
            ImmersionBar.hideStatusBar(window)
        } else {
            ImmersionBar.showStatusBar(window)
        }
        immersionBar.fullScreen(true)
        immersionBar.init()
    }

    /**
     * 检查授权
     */
    private fun checkAuthorization(type: String) {
        val insuranceAuthorization = authorization
        if (insuranceAuthorization != null && insuranceAuthorization.matchesPhone(phone)) {
            // 授权信息有效
            val isAuthorized = insuranceAuthorization.isAuthorized(phone, type)
            // 没有授权才弹出协议弹窗
            if (!isAuthorized) {
                showStatementDialog(type)
            }
        } else {
            authorization = null
            // 弹窗逻辑
            showStatementDialog(type)
        }
    }

    private fun showStatementDialog(type: String) {
        // A new listener is set on every show, so the callbacks always use the type passed to the
        // most recent call.
        if (statementDialog == null) {
            statementDialog = StatementPopup(this)
        }
        statementDialog?.let {
            it.show()
            it.setTitle(R.string.biz_insurance_statement_title)
            it.setListener(object : StatementPopup.StatementCallback {
                override fun onConfirm() {
                    // Takes the existing map, or a new one when there is none or it is empty. It
                    // records this type's answer and stores a new record under the current phone,
                    // which the setter then persists.
                    var typeMap = authorization?.insuranceTypeMap ?: HashMap()
                    if (typeMap.isEmpty()) {
                        typeMap = HashMap()
                    }
                    typeMap[type] = true
                    authorization = InsuranceAuthorization(phone, typeMap)
                }

                override fun onCancel() {
                    var typeMap = authorization?.insuranceTypeMap ?: HashMap()
                    if (typeMap.isEmpty()) {
                        typeMap = HashMap()
                    }
                    typeMap[type] = false
                    authorization = InsuranceAuthorization(phone, typeMap)
                    // Declining also steps back in the web history, or finishes the activity when
                    // there is no history left.
                    navigateBack()
                }
            })


        }
    }
}
