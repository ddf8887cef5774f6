/*
 * Shows one web page in a Tencent SDK WebView. The url and title come from the routed intent
 * params, the view is taken from WebViewManager and added to the layout, and then the url is
 * loaded. Back presses walk the page's history before the screen closes. On destroy it wipes
 * cookies and web storage, detaches and destroys the view, and releases the manager.
 */
package com.quanorio.base_web.web

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebStorage
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_web.R
import com.quanorio.base_web.manager.WebViewManager
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView

class WebActivity : BaseActivity() {

    private var titleView: TextView? = null
    private var backButton: ImageView? = null
    private var webView: WebView? = null

    private var url: String? = null
    private var title: String? = null

    override fun contentView(): Int {
        return R.layout.base_web_activity_web
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: the title fallback in initViews needs url, and loadUrl does nothing until
        // initViews has set webView.
        loadIntentParams()
        initViews()
        loadUrl()
    }

    private fun loadIntentParams() {
        val map = ARHelper.getParamsMapFromIntentByJson(intent)
        url = ARHelper.getStrFromParamsMap(map, "url")
        title = ARHelper.getStrFromParamsMap(map, "title")
    }

    private fun loadUrl() {
        webView?.loadUrl(url)
    }

    private fun initViews() {
        titleView = findViewById<View>(R.id.tv_title) as TextView
        backButton = findViewById<View>(R.id.iv_back) as ImageView

        backButton?.setOnClickListener {
            onBackClicked(it)
        }

        // Without a title param, the url itself is shown in the title bar.
        if (title == null) {
            titleView?.text = url
        } else {
            titleView?.text = title
        }
        webView = WebViewManager.getWebView(this)
        val webViewContainer = findViewById<LinearLayout>(R.id.ll_content)
        webViewContainer.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Goes back in the page history when possible; the screen closes only when there is no history
     * left or no view.
     */
    override fun onBackPressed() {
        val webView = this.webView
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // All cookies and web storage are cleared on every close, so the next page opened starts
        // without the previous session.
        clearWebData(this)

        webView?.let {
            // The view is removed from its parent before destroy and the field is nulled, so
            // nothing keeps it in the hierarchy.
            val parent = it.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(it)
            }
            it.removeAllViews()
            it.destroy()
            webView = null
        }
        WebViewManager.release()
    }

    private fun clearWebData(context: Context) {
        // createInstance runs first because CookieSyncManager.getInstance in the pre-21 branch
        // needs an existing instance.
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()
        // From API 21, removeAllCookies and flush replace the older removeAllCookie and sync pair.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }
        WebStorage.getInstance().deleteAllData()
    }
}
