/*
 * Fragment counterpart of MvpActivity: owns one presenter tied to the fragment's view lifecycle
 * and maps the loading and toast contract onto BaseFragment dialogs and BossToastUtils.
 */
package com.quanorio.base_component.base.mvp

import android.os.Bundle
import android.view.View
import com.quanorio.base_component.base.BaseFragment
import com.quanorio.base_component.util.BossToastUtils

abstract class MvpFragment<V: MvpView, P: MvpPresenter<V>> : BaseFragment() ,MvpBaseView{
    protected var mvpPresenter: P?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built only after the view exists, so mvpPresenter is still null in earlier callbacks
        // such as onCreate, and a new presenter replaces the old one each time the view is
        // recreated.
        mvpPresenter = createPresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onViewCreated: the presenter is detached whenever the view is torn down, even
        // if the fragment itself survives.
        mvpPresenter?.detachView()
    }

    protected abstract fun createPresenter(): P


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
