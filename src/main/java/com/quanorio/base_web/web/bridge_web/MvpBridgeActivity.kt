/*
 * Adds a presenter and MvpBaseView callbacks on top of the bridge web activity. The presenter is
 * created before super.onCreate and detached after super.onDestroy. Loading requests map to the
 * base loading dialog, and both warning and success messages become short toasts.
 */
package com.quanorio.base_web.web.bridge_web

import android.os.Bundle
import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView
import com.quanorio.base_component.util.BossToastUtils

abstract class MvpBridgeActivity<V : MvpView, P : MvpPresenter<V>> : BaseBridgeWebActivity(),
    MvpBaseView {

    protected var mPresenter : P? = null

    protected abstract fun createPresenter() : P

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so mPresenter is already non-null while the base activity
        // runs its own setup.
        mPresenter = createPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.mPresenter?.detachView()
    }

    override fun showLoadingView() {
        showLoadingDialog()
    }

    override fun hideLoadingView() {
        dismissLoadingDialog()
    }

    /**
     * Warning and success toasts share the same short display, so users cannot tell them apart.
     */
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
