/*
 * Adds an MVP presenter to the X5 web activity and implements the view's loading and toast calls.
 * The presenter is created before the base onCreate, so it already exists while the web view is
 * set up, and it is detached only after the base onDestroy has destroyed the web view. Loading
 * calls map to the loading dialog, and warning and success toasts both show the same short toast.
 */
package com.quanorio.base_web.web.x5_web

import android.os.Bundle
import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView
import com.quanorio.base_component.util.BossToastUtils

abstract class MvpX5Activity<V : MvpView, P : MvpPresenter<V>> : BaseX5WebActivity(), MvpBaseView {


  private var presenter: P? = null

  /**
   * Replaces the presenter created in onCreate; whichever presenter is set last is the one
   * detached on destroy.
   */
  protected fun setPresenter(presenter: P?) {
    this.presenter = presenter
  }

  protected fun getPresenter(): P? {
    return presenter
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    presenter = createPresenter()
    super.onCreate(savedInstanceState)
  }

  protected abstract fun createPresenter(): P

  override fun onDestroy() {
    super.onDestroy()
    presenter?.detachView()
  }

  override fun showLoadingView() {
    showLoadingDialog()
  }

  override fun hideLoadingView() {
    dismissLoadingDialog()
  }


  override fun showWaringToast(msg: String) {
    BossToastUtils.showShort(msg)
  }

  override fun showWaringToast(resId: Int) {
    BossToastUtils.showShort(resId)
  }

  override fun showSuccessToast(msg: String) {
    BossToastUtils.showShort(msg)
  }

  override fun showSuccessToast(resId: Int) {
    BossToastUtils.showShort(resId)
  }
}
