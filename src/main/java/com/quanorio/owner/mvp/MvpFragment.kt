/*
 * Fragment counterpart of MvpActivity: the subclass supplies the presenter, loading calls go to
 * BaseFragment's showLoading3 and dismissLoading, and toasts go to BossToastUtils.showShort.
 */
package com.quanorio.owner.mvp

import android.os.Bundle
import android.view.View

import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.owner.base.BaseFragment

abstract class MvpFragment<V : BaseMvpView, P : Presenter<V>> : BaseFragment(), MvpView2 {

    protected abstract fun createPresenter(): P

    protected var presenter: P? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made after super.onViewCreated, so it is still null while BaseFragment's onViewCreated
        // runs; a fresh presenter is made each time the view is recreated.
        presenter = createPresenter()
    }

    override fun onDestroyView() {
        // Only the view is detached here; the field keeps its presenter until the next
        // onViewCreated replaces it.
        super.onDestroyView()
        if (presenter != null) {
            presenter!!.detachView()
        }
    }

    override fun showLoading() {
        showLoading3()
    }

    override fun hideLoading() {
        dismissLoading()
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
