/*
 * Base for the login fragments, pairing a view type with its presenter. The presenter is created
 * in onViewCreated and detached in onDestroyView, so it is null until the view exists. It also
 * offers loading-dialog and toast helpers, with one LoginLoadingDialog reused and shown in the
 * child fragment manager under the tag "loading_dialog".
 */
package com.quanorio.biz_user.login.fragment

import android.os.Bundle
import android.view.View
import com.quanorio.base_component.base.BaseFragment
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.biz_user.login.LoginLoadingDialog

abstract class MvpLoginFragment<V : MvpView, P : MvpPresenter<V>> : BaseFragment() {
    protected var presenter: P? = null
    var loadingDialog: LoginLoadingDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A subclass that calls super first, as FragmentLoginMobile does, has the presenter before
        // its own setup runs.
        presenter = createPresenter()
    }

    protected abstract fun createPresenter(): P

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
    }

    fun showLoadingDialog2() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = LoginLoadingDialog.newInstance()
        }
        val ft = childFragmentManager.beginTransaction()
        val fragment = childFragmentManager.findFragmentByTag("loading_dialog")
        // Any fragment already under the tag is removed in the same transaction that shows the
        // dialog, so only one copy is added.
        if (fragment != null) {
            ft.remove(fragment)
        }
        ft.addToBackStack(null)
        loadingDialog!!.showWithTransaction(ft, "loading_dialog", isResumed)
    }

    fun hideLoadingDialog2() {
        dismissLoadingDialog2()
    }

    fun dismissLoadingDialog2() {
        // Does nothing if the dialog was never shown.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    fun showLoadingView() {
        showLoadingDialog2()
    }

    fun hideLoadingView() {
        hideLoadingDialog2()
    }

    /**
     * 错误提示toast
     */
    fun showWaringToast(text: String) {
        BossToastUtils.showCenterShort(text)
    }

    /**
     * 错误提示toast
     */
    fun showWaringToast(strId: Int) {
        BossToastUtils.showCenterShort(strId)
    }

    /**
     * 成功提示toast
     */
    fun showSuccessToast(text: String) {
        BossToastUtils.showCenterIconShort(text)
    }

    /**
     * 成功提示toast
     */
    fun showSuccessToast(strId: Int) {
        BossToastUtils.showCenterIconShort(strId)
    }
}
