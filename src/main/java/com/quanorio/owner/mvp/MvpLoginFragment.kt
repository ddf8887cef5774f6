/*
 * Login fragment base that, unlike MvpFragment, does not implement MvpView2: it keeps a
 * subclass-made presenter for the view's lifetime and shows progress with one reused
 * LoginLoadingDialog. showLoading and hideLoading pass down through showLoadingDialog and
 * hideLoadingDialog to the dialog, and toasts use the centered variants from BossToastUtils.
 */
package com.quanorio.owner.mvp

import android.os.Bundle
import android.view.View

import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.owner.base.BaseFragment
import com.quanorio.owner.view.dialog.LoginLoadingDialog

abstract class MvpLoginFragment<V : BaseMvpView, P : Presenter<V>> : BaseFragment() {

    protected abstract fun createPresenter(): P

    protected var presenter: P? = null

    var loginLoadingDialog: LoginLoadingDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = createPresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
    }

    fun showLoadingDialog() {
        // Created once, then reused by every later showLoadingDialog call.
        if (loginLoadingDialog == null) {
            loginLoadingDialog = LoginLoadingDialog.newInstance()
        }

        val beginTransaction = childFragmentManager.beginTransaction()
        // A fragment still tagged loading_dialog is removed in the same transaction that shows the
        // dialog again under that tag.
        val fragment = childFragmentManager.findFragmentByTag("loading_dialog")
        fragment?.let {
            beginTransaction.remove(fragment)
        }
        beginTransaction.addToBackStack(null)
        // The transaction goes on the back stack and is handed to the dialog together with the
        // fragment's current isResumed state.
        loginLoadingDialog!!.showWithTransaction(beginTransaction, "loading_dialog", isResumed)
    }

    fun hideLoadingDialog() {
        dismissLoadingDialog()
    }

    fun dismissLoadingDialog() {
        // Does nothing when the dialog was never created.
        loginLoadingDialog?.let {
            it.dismiss()
        }
    }

    fun showLoading() {
        showLoadingDialog()
    }

    fun hideLoading() {
        hideLoadingDialog()
    }

    fun showCenterToast(msg: String) {
        BossToastUtils.showCenterShort(msg)
    }

    fun showCenterToast(resId: Int) {
        BossToastUtils.showCenterShort(resId)
    }

    fun showCenterIconToast(msg: String) {
        BossToastUtils.showCenterIconShort(msg)
    }

    fun showCenterIconToast(resId: Int) {
        BossToastUtils.showCenterIconShort(resId)
    }

    override fun initData() {
    }
}
