/*
 * Tracks three WebView slots as process-wide single references. The cached slot is filled by
 * preLoad or lazily by obtainWebView. Obtaining moves the view and its MutableContextWrapper into
 * the obtained slot and empties the cache, so the next obtain builds a new view. release points
 * the obtained wrapper back at its application context and removes the view from its parent. It
 * destroys only a cached view that was never handed out. releaseWebView just removes the created
 * view from its parent.
 */
package com.quanorio.base_web.manager

import android.content.Context
import android.content.MutableContextWrapper
import android.util.Log
import android.view.ViewGroup
import com.quanorio.base_web.app.BaseWebApp
import com.tencent.smtt.sdk.WebView

/**
 * Keeps one pre-warmed X5 WebView for reuse. preLoad builds it on the application context and loads
 * a page into it (so the H5 cache is warm); obtainWebView/getWebView hand it to an activity by
 * switching its context, and release lets it go. createWebView/releaseWebView give a page its own
 * fresh WebView.
 */
object WebViewManager {

    private const val TAG = "WebViewManager"

    /** The pre-warmed WebView waiting to be handed out, and its context wrapper. */
    private var cachedWebView: WebView? = null
    private var cachedContext: MutableContextWrapper? = null

    /** The WebView handed out by obtainWebView/getWebView, and its context wrapper. */
    private var obtainedWebView: WebView? = null
    private var obtainedContext: MutableContextWrapper? = null

    /** The WebView made by createWebView. */
    private var createdWebView: WebView? = null

    fun preLoad(url: String) {
        Log.d(TAG, "preLoad $url")
        // A waiting WebView is reused, so repeated preLoad calls load into the same view instead
        // of building more.
        val webView = cachedWebView ?: newCachedWebView(BaseWebApp.getAppContext())
        webView.loadUrl(url)
    }

    /** Hands out the pre-warmed WebView (made now when there is none), bound to [context]. */
    fun obtainWebView(context: Context): WebView {
        val webView = cachedWebView ?: newCachedWebView(context.applicationContext)
        // cachedContext is non-null here because newCachedWebView always sets it together with
        // cachedWebView. Swapping its base context points a view built on the application context
        // at the activity.
        cachedContext!!.baseContext = context
        obtainedWebView = webView
        obtainedContext = cachedContext
        cachedWebView = null
        cachedContext = null
        return webView
    }

    fun getWebView(context: Context): WebView = obtainWebView(context)

    /** A new WebView of its own for [context]; it is not shared. */
    fun createWebView(context: Context): WebView {
        val webView = WebView(context)
        createdWebView = webView
        return webView
    }

    /**
     * Lets go of the handed-out WebView (its page has destroyed it) so it no longer holds the
     * activity, and destroys a pre-warmed one that was never handed out.
     */
    fun release() {
        obtainedContext?.let { it.baseContext = it.applicationContext }
        obtainedWebView?.let { detach(it) }
        obtainedWebView = null
        obtainedContext = null
        cachedWebView?.let {
            detach(it)
            it.destroy()
        }
        cachedWebView = null
        cachedContext = null
    }

    fun releaseWebView() {
        createdWebView?.let { detach(it) }
        createdWebView = null
    }

    private fun newCachedWebView(appContext: Context): WebView {
        // The wrapper is what allows the context swap later; the WebView keeps this same wrapper
        // for its whole life.
        val wrapper = MutableContextWrapper(appContext)
        val webView = WebView(wrapper)
        cachedContext = wrapper
        cachedWebView = webView
        return webView
    }

    private fun detach(webView: WebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
    }
}
