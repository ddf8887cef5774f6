/*
 * Base activity that owns a presenter made by the subclass's createPresenter and implements
 * MvpView2 by sending loading calls to BaseActivity's showLoading2 and hideLoading2 and every
 * toast to BossToastUtils.showShort.
 */
package com.quanorio.owner.mvp

import android.os.Bundle

import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.owner.base.BaseActivity

abstract class MvpActivity<V : BaseMvpView, P : Presenter<V>> : BaseActivity(), MvpView2 {

    protected abstract fun createPresenter(): P

    protected var presenter: P? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so the presenter is already set while BaseActivity runs
        // its own onCreate.
        presenter = createPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The presenter drops its view only after the base teardown has run.
        super.onDestroy()
        if (presenter != null) {
            presenter!!.detachView()
        }
    }

    override fun showLoading() {
        showLoading2()
    }

    override fun hideLoading() {
        hideLoading2()
    }

    override fun showToast(msg: String) {
        BossToastUtils.showShort(msg)
    }

    override fun showToast(resId: Int) {
        BossToastUtils.showShort(resId)
    }

    override fun showToastMessage(msg: String) {
        BossToastUtils.showShort(msg)
    }

    override fun showToastMessage(resId: Int) {
        BossToastUtils.showShort(resId)
    }

    override fun initData() {
    }
}
