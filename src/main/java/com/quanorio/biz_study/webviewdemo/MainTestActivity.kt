/*
 * Shows the page named by the intent's "url" parameter in a com.tencent.smtt.sdk WebView under a
 * custom toolbar. onCreate binds the views, reads url, applies the settings and clients in
 * configureWebView, wires the buttons and only then loads url. The back arrow, the back key and
 * onBackPressed all lead to goBackOrExit, which steps back through page history before offering to
 * end the process.
 */
package com.quanorio.biz_study.webviewdemo

import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.biz_study.R
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import java.io.File

class MainTestActivity : AppCompatActivity() {

    private lateinit var mToolbar: Toolbar
    private lateinit var mBackImage: ImageView
    private lateinit var mReloadImage: ImageView
    private lateinit var mTitleText: TextView
    private var mToolbarDiver: View? = null
    private lateinit var mWebView: WebView

    /**
     * Null until readUrlFromIntent sets it from the "url" entry; it is passed unchanged to loadUrl
     * at the end of onCreate.
     */
    var url: String? = null

    private fun initViews() {
        mToolbar = findViewById(R.id.nav_toolbar)
        mBackImage = findViewById(R.id.nav_toolbar_back_img)
        mReloadImage = findViewById(R.id.nav_toolbar_reload_img)
        mTitleText = findViewById(R.id.nav_toolbar_title)
        mToolbarDiver = findViewById(R.id.nav_toolbar_bar_diver)
        mWebView = findViewById(R.id.test_webview)
    }

    private fun readUrlFromIntent() {
        val paramsMapFromIntentByJson = ARHelper.getParamsMapFromIntentByJson(intent)
        url = ARHelper.getStrFromParamsMap(paramsMapFromIntentByJson, "url")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        setSupportActionBar(this.findViewById(R.id.nav_toolbar))
        initViews()
        readUrlFromIntent()
        // Settings and clients must be in place before the loadUrl below, or the first page would
        // load with default settings and without the custom clients.
        configureWebView()

        // Setup listeners
        mBackImage.setOnClickListener { goBackOrExit() }
        // clearCache(true) also removes cached files on disk, and the two deleteDatabase calls
        // remove those app databases by name, so the reload runs without those stored copies.
        mReloadImage.setOnClickListener {
            mWebView.clearCache(true)
            deleteDatabase("webview.db")
            deleteDatabase("webviewCache.db")
            mWebView.reload()
        }
        mTitleText.setText("demo")

        mWebView.loadUrl(url)
    }
    private fun configureWebView() {
        // Set up database path
        val cachePath = "${externalCacheDir!!.absolutePath}${File.separator}web_cache${File.separator}database"
        val databaseDir = File(cachePath)

        // Create directory if it doesn't exist
        if (!databaseDir.exists()) {
            databaseDir.mkdirs()
        }

        mWebView.isHorizontalScrollBarEnabled = false
        mWebView.isVerticalScrollBarEnabled = false

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // WebView settings
        mWebView.settings.apply {
            setGeolocationDatabasePath(cachePath)
            setDatabaseEnabled(true)
            setDatabasePath(cachePath)
            setGeolocationEnabled(true)
            setDomStorageEnabled(true)
            setAppCacheEnabled(true)
            setAppCachePath(cachePath)
            // Evaluated as (1024 * 1024) * 500L, that is 1,048,576 * 500 = 524,288,000 bytes (500
            // MiB), as a Long.
            setAppCacheMaxSize(1024 * 1024 * 500.toLong())
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            pluginState = WebSettings.PluginState.ON
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mediaPlaybackRequiresUserGesture = false
            }
            setRenderPriority(WebSettings.RenderPriority.LOW)
            blockNetworkImage = true
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging follows the build: FLAG_DEBUGGABLE is set only in debuggable
                // builds, so the masked value is non-zero only then.
                WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            }

            // Mixed content: never allow
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW)
            }

            // Wide viewport and single column layout
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // KitKat and above use the wide viewport, and older levels fall back to the
                // single-column layout algorithm.
                useWideViewPort = true
            } else {
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are enabled per WebView, so this call applies only to mWebView.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }

        mWebView.setHorizontalScrollbarOverlay(false)
        mWebView.setVerticalScrollbarOverlay(false)

        mWebView.webViewClient = CustomWebViewClient(this)
        mWebView.webChromeClient = FullscreenChromeClient(this)
    }


    override fun onBackPressed() {
        goBackOrExit()
    }

    /**
     * Returning true without calling super consumes the back key, so one press runs goBackOrExit
     * once rather than also reaching onBackPressed through the default key handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Steps back one page while the WebView has history, and shows the dialog only once there is
     * no page left to go back to. The positive button ends the whole process with System.exit(0),
     * and the negative one only dismisses the dialog.
     */
    private fun goBackOrExit() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
            return
        }

        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setMessage("你要退出APP吗?")
        builder.setPositiveButton("确定") { _, _ ->
            System.exit(0)
        }
        builder.setNegativeButton("取消") { _, _ -> }
        builder.show()
    }
}
