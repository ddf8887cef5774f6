/*
 * Activity base that owns one presenter and fulfils the shared loading and toast contract by
 * delegating to BaseActivity's dialog helpers and BossToastUtils.
 */
package com.quanorio.base_component.base.mvp

import android.os.Bundle
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.util.BossToastUtils

abstract class MvpActivity<V : MvpView, P : MvpPresenter<V>> : BaseActivity(), MvpBaseView{
    protected var mvpPresenter: P? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so the presenter field is already set while the base
        // onCreate runs.
        mvpPresenter = createPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's view reference only after the base teardown has run.
        mvpPresenter?.detachView()
    }

    protected abstract fun createPresenter(): P

    override fun showLoadingView() {
        showLoadingDialog()
    }

    override fun hideLoadingView() {
        dismissLoadingDialog()
    }

    /**
     * Warning and success toasts both go to the same short toast, so they look alike here.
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
