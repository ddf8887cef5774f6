/*
 * Abstract activity that hosts an X5 web view built by a subclass, wires its page and chrome
 * clients, and sends file-chooser requests through a storage and camera permission check into
 * WebUploadHelper. onCreate first looks up the user and token services, then builds the web view,
 * and finishes the activity if none is returned. The chrome client calls back into
 * handleFileChooser and refreshTitle, and the page client switches the loading view. A denied
 * permission or a cancelled settings dialog sends null results to the helper, and activity results
 * are forwarded to it. Back navigation walks the web history and finishes the activity when none
 * remains.
 */
package com.quanorio.base_web.web.x5_web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.permission.BasePermissionActivity
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_web.web.WebUploadHelper
import com.quanorio.base_web.widget.x5.BaseX5WebView
import com.quanorio.base_widget.view.dialog.SettingDialog
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

abstract class BaseX5WebActivity : BasePermissionActivity() {


  lateinit var x5WebView: BaseX5WebView
  var url: String? = null
  private var userService: UserService? = null
  private var tokenService: TokenService? = null
  var webHelper: WebUploadHelper? = null
  private var titleView: TextView? = null
  /**
   * Passed to the helper when permission is granted; it starts from the helper's default and
   * should be changed with updateRequestCode before a chooser opens.
   */
  private var requestCode: Int = WebUploadHelper.defaultRequestCode()

  companion object {
    private val TAG = BaseX5WebActivity::class.java.simpleName
  }

  fun setTitleView(view: TextView?) {
    // A null view is ignored, so an earlier title view stays in place.
    titleView = view ?: return
  }

  fun updateRequestCode(code: Int) {
    requestCode = code
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Services are looked up before the web view is built, because setupWebView may finish the
    // activity and return early.
    init2()
    setupWebView()
  }

  override fun onPause() {
    super.onPause()
    x5WebView?.onPause()
  }

  override fun onResume() {
    super.onResume()

    x5WebView?.onResume()
  }


  override fun onDestroy() {

    // The lateinit web view is unassigned when createWebView returned null, so the check avoids an
    // access error; the view is detached from its parent before it is destroyed.
    if (this::x5WebView.isInitialized) {
      (x5WebView.parent as? ViewGroup)?.removeView(x5WebView)
      x5WebView.destroy()
    }

    super.onDestroy()
  }

  private fun init2() {
    initServices()
  }

  private fun initServices() {

    userService = ARHelper.getService<UserService>("/user/login/service")
    tokenService = ARHelper.getService<TokenService>("/user/service/token")
  }

  private fun setupWebView() {
    var baseX5WebView = createWebView()
    // Without a web view there is nothing to host, so the activity closes and the settings and
    // clients are never applied.
    if (null == baseX5WebView) {
      finish()
      return
    }
    x5WebView = baseX5WebView!!

    x5WebView.initLoadingView()

    val webSettings = x5WebView.settings

    configureWebSettings(webSettings)

    setupClients()



  }

  /**
   * Called once from onCreate after the services are looked up; returning null finishes the
   * activity.
   */
  protected abstract fun createWebView(): BaseX5WebView?


  private fun setupClients() {
    x5WebView.webChromeClient = X5WebChromeClient(this)
    x5WebView.webViewClient = CommonWebViewClient(this)
  }

  /**
   * Creates the upload helper on the first file-chooser request and keeps it for later requests
   * and results.
   */
  private fun ensureWebHelper() {
    if (null == webHelper) {
      webHelper = WebUploadHelper(this)
    }
  }

  private fun configureWebSettings(webSettings: WebSettings) {
    webSettings.javaScriptEnabled = true
    webSettings.javaScriptCanOpenWindowsAutomatically = true
    webSettings.allowFileAccess = true
    webSettings.setBuiltInZoomControls(true)
    webSettings.domStorageEnabled = true
    webSettings.supportMultipleWindows()
    webSettings.allowContentAccess = true
    webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    webSettings.useWideViewPort = true
    webSettings.loadWithOverviewMode = true
    webSettings.savePassword = true
    webSettings.saveFormData = true
    webSettings.javaScriptCanOpenWindowsAutomatically = true
    webSettings.loadsImagesAutomatically = true
    webSettings.databaseEnabled = true
    webSettings.domStorageEnabled = true
  }

  open fun setLoadingVisible(isVisible: Boolean) {
    x5WebView.setLoadingViewVisible(isVisible)
  }

  /**
   * Asks for the STORAGE_CAMERA permissions; only on grant does the helper continue with the
   * current request code, while refusals go through showDeniedContent or showGoSettingDialog.
   */
  fun requestStorageCameraPermission() {

    requestWithPermissionCheck(
      false, false,
      "STORAGE_CAMERA",
      object : PermissionHelper.PermissionCheckCallBack {

        override fun onGrant() {
          //同意授予权限
          webHelper?.onRequestSelected(requestCode)
        }
      })

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Every result is forwarded whatever its code; the helper stays null until a file chooser has
    // been requested, so earlier results are dropped.
    webHelper?.onActivityResult(requestCode, resultCode, data)
  }

  override fun contentView(): Int {
    return 0
  }


  override fun showDeniedContent(permissionsType: String) {
    super.showDeniedContent(permissionsType)
    // A refused permission sends null values to the helper, so the page's chooser gets an empty
    // result.
    webHelper?.uploadFileToH5(null, null)

  }

  override fun showGoSettingDialog(permissionsType: String) {
    val rationale: String = PermissionHelper.getRationaleNeverAskContent(this, permissionsType)

    PermissionHelper.showGoSettingDialog(
      supportFragmentManager,
      rationale,
      object : SettingDialog.SettingListener {

        override fun onCancel() {
          // Cancelling the settings dialog ends the chooser the same way as a refusal; returning
          // from settings does nothing here.
          webHelper?.uploadFileToH5(null, null)

        }

        override fun onBackFromSetting() {}
      }
    )
  }

  private fun updateTitle(title: String?) {

    // Null or empty titles are skipped, so the previous title stays shown.
    if (!title.isNullOrEmpty()) {
      titleView?.apply {
        text = title
      }
    }
  }

  /**
   * Reads the title of the current history entry; with no entry it returns an empty string, which
   * updateTitle then ignores.
   */
  private fun getCurrentTitle(): String {
    val webBackForwardList = x5WebView?.copyBackForwardList()
    val historyItem = webBackForwardList?.currentItem
    return if (null != historyItem) {
      historyItem.title
    } else {
      ""
    }
  }

  fun goBack() {
    navigateBack()
  }

  private fun navigateBack() {
    // When history remains, the view goes back one page and the title is read again from history;
    // otherwise the activity is finished.
    x5WebView?.let { webView ->
      if (webView.canGoBack()) {
        webView.goBack()
        updateTitle(getCurrentTitle())
      } else {
        finish()
      }
    }
  }

  fun refreshTitle() {
    updateTitle(getCurrentTitle())
  }

  /**
   * The helper stores the callback before permission is requested, so it already holds that
   * callback when the grant, refusal or cancel path reaches it.
   */
  fun handleFileChooser(
    webView: WebView,
    valueCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: WebChromeClient.FileChooserParams
  ) {
    ensureWebHelper()
    webHelper?.onShowFileChooser(webView, valueCallback, fileChooserParams)
    requestStorageCameraPermission()
  }
}
