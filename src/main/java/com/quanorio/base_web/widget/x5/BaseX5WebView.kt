/*
 * Adds a full-size WebLoadingView as a child of the X5 WebView and switches it between visible and
 * gone. initLoadingView creates the child and keeps it in loadingView, so setLoadingViewVisible
 * does nothing until initLoadingView has run.
 */
package com.quanorio.base_web.widget.x5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quanorio.base_web.widget.loading.WebLoadingView
import com.tencent.smtt.sdk.WebView

/**
 * X5 WebView with a loading view laid over the page. initLoadingView adds it (hidden);
 * setLoadingViewVisible shows or hides it while a page loads.
 */
class BaseX5WebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var loadingView: WebLoadingView? = null

    /** Repeated calls add the loading view only once. */
    fun initLoadingView() {
        if (loadingView != null) return
        val view = WebLoadingView(context)
        // MATCH_PARENT in both directions makes the overlay cover the whole WebView, not just one
        // corner of the page.
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        view.visibility = View.GONE
        addView(view)
        loadingView = view
    }

    fun setLoadingViewVisible(visible: Boolean) {
        loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
