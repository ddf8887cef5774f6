/*
 * A WebView set up with JavaScript, zoom, storage and mixed-content settings that overlays its own
 * thin WebProgressBar and relays page events to an optional WebViewCallback. Every constructor
 * ends in the three-argument one, which applies the settings, installs PageClient and
 * ChromeClient, and adds the bar as a child. PageClient resets the bar and pageFinished when a
 * page starts. ChromeClient animates the bar on each progress report, fires onPageLoadComplete the
 * first time a non-file page reaches 100, and hides the bar shortly after.
 */
package com.quanorio.base_web.widget.wv

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.quanorio.base_web.widget.loading.DensityUtils2
import com.quanorio.base_web.widget.loading.WebProgressBar

class BaseWebView : WebView {

    /**
     * Property initializers run before this body, so init already sees progressBarVisible as true
     * and a ready handler.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var progressBar: WebProgressBar
    private var callback: WebViewCallback? = null
    /**
     * Cleared in onPageStarted and set when a non-file page first reports 100, so
     * onPageLoadComplete fires at most once per page start.
     */
    private var pageFinished = false
    /**
     * Tracks whether the bar is attached; while false, onProgressChanged leaves the bar alone.
     */
    private var progressBarVisible = true
    private val handler = Handler(Looper.getMainLooper())

    fun init() {
        initSettings()
        initProgressBar()
    }

    private fun initSettings() {
        val webSettings = settings
        webSettings.apply {
            // 启用Javascript
            javaScriptEnabled = true
            // 开启页面放大缩小
            setSupportZoom(true)
            displayZoomControls = false
            builtInZoomControls = true

            // 开启DOM存储
            domStorageEnabled = true
            // 开启本地数据库存储
            databaseEnabled = true
            // 开启应用程序缓存
            setAppCacheEnabled(true)
            // 允许文件读取等的访问
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            // 使用缓存
            cacheMode = WebSettings.LOAD_DEFAULT
            // 适配屏幕大小
            useWideViewPort = true
            // 合适载入更多
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            blockNetworkImage = false
            blockNetworkLoads = false
        }

        // 防止http https混合问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webViewClient = PageClient()
        webChromeClient = ChromeClient()
    }

    private fun initProgressBar() {
        progressBar = WebProgressBar(context)
        // Full width and 6dp tall, and WebProgressBar takes that height as its stroke width once
        // laid out.
        progressBar.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dpToPx(
                context,
                6.0f
            ).toInt()
        )
        addView(progressBar)
    }

    /**
     * Adds or removes only when the state changes, since adding a view that already has a parent
     * throws.
     */
    fun setProgressBarVisible(visible: Boolean) {
        if (visible) {
            if (!progressBarVisible) {
                addView(progressBar)
            }
        } else {
            if (progressBarVisible) {
                removeView(progressBar)
            }
        }

        progressBarVisible = visible
    }

    /**
     * 从当前进度到progress
     */
    private fun animateProgress(progress: Int, from: Int) {
        // Drives the bar's setProgress from the given start to the target over 300 ms, slowing
        // toward the end.
        val animator = ObjectAnimator.ofInt(progressBar, "progress", from, progress)
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    fun setWebViewCallback(callback: WebViewCallback) {
        this.callback = callback
    }

    fun reset() {

    }

    interface WebViewCallback {

        fun onPageStarted2(view: WebView?, url: String?, favicon: Bitmap?)

        fun onPageFinished2(view: WebView?, url: String?)

        fun onPageLoadComplete()

        fun onReceivedTitle2(view: WebView?, title: String?)

        fun onProgressChanged2(view: WebView?, newProgress: Int)

        fun onError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)

        fun onUrlChanged(view: WebView?, url: String?)
    }


    inner class PageClient : WebViewClient() {

        /**
         * Loads every navigated URL in this same view and returns true, skipping default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Empties the bar so the next load is tracked from zero.
            pageFinished = false
            progressBar.setProgress(0)
            callback?.onPageStarted2(view, url, favicon)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            callback?.onError(view, errorCode, description, failingUrl)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            callback?.onPageFinished2(view, url)
        }
    }

    inner class ChromeClient : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)

            callback?.onReceivedTitle2(view, title)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            if (progressBarVisible) {
                val url = view?.url ?: ""
                // Shown on every report, which undoes the hide left from the previous page.
                progressBar.visibility = View.VISIBLE

                // The bar's value, possibly mid-animation, is where the next animation starts.
                val currentProgress = progressBar.getProgress()
                if (!TextUtils.isEmpty(url)) {
                    // File pages animate on every report and hide 100 ms after an exact 100, never
                    // touching pageFinished or onPageLoadComplete.
                    if (url.startsWith("file")) {
                        animateProgress(newProgress, currentProgress)

                        if (newProgress == 100) {
                            handler.postDelayed(HideProgressOnFileRunnable(), 100)
                        }
                    } else {
                        // For other URLs, reports of 100 or more after the page has completed
                        // are ignored.
                        if (newProgress >= 100 && pageFinished) {
                            // Already complete for this page.
                        } else if (newProgress < currentProgress) {
                            // A report lower than the bar returns before onProgressChanged2, so it
                            // isn't forwarded; a bar at 60 receiving 45 stays at 60.
                            return
                        } else {
                            animateProgress(newProgress, currentProgress)

                            // The first report of 100 or more completes the page.
                            if (newProgress >= 100) {
                                // First 100 with the bar at 70: it animates 70 to 100, marks the
                                // page finished, notifies the callback and hides the bar after 100
                                // ms. Later 100s hit the first branch.
                                pageFinished = true
                                callback?.onPageLoadComplete()
                                handler.postDelayed(HideProgressOnFinishRunnable(), 100)
                            }
                        }
                    }
                }
            }

            // Reached on every report except the lower ones that returned above, even when the bar
            // is detached or the URL is empty.
            callback?.onProgressChanged2(view, newProgress)
        }

        inner class HideProgressOnFileRunnable : Runnable {
            override fun run() {
                progressBar.visibility = View.GONE
            }
        }

        inner class HideProgressOnFinishRunnable : Runnable {
            override fun run() {
                progressBar.visibility = View.GONE
            }
        }

    }

}
