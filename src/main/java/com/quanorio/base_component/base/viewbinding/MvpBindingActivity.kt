/*
 * Adds a presenter to the binding activity and implements the shared view callbacks. The presenter
 * is created after super.onCreate has inflated the binding, and detached in onDestroy. Loading
 * state maps to the base dialog, and warning and success messages both show a short toast.
 */
package com.quanorio.base_component.base.viewbinding

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView
import com.quanorio.base_component.util.BossToastUtils

abstract class MvpBindingActivity<B : ViewBinding, V : MvpView, P: MvpPresenter<V>> : BaseBindingActivity<B>(), MvpBaseView {
    /**
     * Stays null until onCreate calls createPresenter.
     */
    protected var mvpPresenter: P? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mvpPresenter = createPresenter()
    }

    /**创建Presenter */
    protected abstract fun createPresenter(): P

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the null check skips detaching when no presenter was ever
        // created.
        mvpPresenter?.detachView()
    }

    override fun showLoadingView() = showLoadingDialog()

    override fun hideLoadingView() = dismissLoadingDialog()

    override fun showWaringToast(msg: String) = BossToastUtils.showShort(msg)

    override fun showWaringToast(@StringRes resId: Int) = BossToastUtils.showShort(resId)

    override fun showSuccessToast(msg: String) = BossToastUtils.showShort(msg)

    override fun showSuccessToast(@StringRes resId: Int) = BossToastUtils.showShort(resId)
}
