/*
 * Chrome client that passes page events back to BaseX5WebActivity: a new title makes the activity
 * read the title again from history, and a file-chooser request is handed to the activity. A
 * geolocation request asks the user in a dialog that cannot be cancelled.
 */
package com.quanorio.base_web.web.x5_web

import android.app.AlertDialog
import android.net.Uri
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

open class X5WebChromeClient(
  private val activity: BaseX5WebActivity
) : WebChromeClient() {

  override fun onReceivedTitle(webview: WebView?, title: String?) {
    super.onReceivedTitle(webview, title)

    activity.refreshTitle()
  }

  override fun onShowFileChooser(
    webView: WebView,
    valueCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: FileChooserParams
  ): Boolean {

    activity.handleFileChooser(webView, valueCallback, fileChooserParams)

    // Returning true tells the web view the chooser is being handled, so the helper must later
    // answer the stored callback.
    return true
  }

  override fun onGeolocationPermissionsShowPrompt(
    origin: String?,
    callback: GeolocationPermissionsCallback?
  ) {
    AlertDialog.Builder(activity)
      .setMessage("$origin 请求获取您的位置信息,是否允许?")
      .setPositiveButton("允许") { _, _ -> callback?.invoke(origin, true, false) }
      .setNegativeButton("取消") { _, _ -> callback?.invoke(origin, false, false) }
      .setCancelable(false)
      .show()
    super.onGeolocationPermissionsShowPrompt(origin, callback)
  }

}
