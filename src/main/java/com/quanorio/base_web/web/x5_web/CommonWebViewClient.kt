/*
 * Page client that ties the activity's loading view to page loading: it is shown when a page
 * starts and hidden when the page finishes or a load error is reported, and each event is logged.
 * URL loading is left to the base client's default behaviour.
 */
package com.quanorio.base_web.web.x5_web

import android.graphics.Bitmap
import com.lordebex.util.L
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Holds the activity only to switch its loading view.
 */
open class CommonWebViewClient(private val activity: BaseX5WebActivity) : WebViewClient() {

  companion object{
    private val TAG= CommonWebViewClient::class.java.simpleName
  }

  override fun onReceivedError(
    view: WebView?,
    errorCode: Int,
    description: String?,
    failingUrl: String?
  ) {
    L.d(TAG, "onReceivedError failingUrl=$failingUrl,errorCode=$errorCode,description=$description")
    activity.setLoadingVisible(false)
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    L.d(TAG, "onPageStarted url=$url")

    activity.setLoadingVisible(true)
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    L.d(TAG, "onPageFinished url=$url")

    activity.setLoadingVisible(false)
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    return super.shouldOverrideUrlLoading(view, url)
  }
}
