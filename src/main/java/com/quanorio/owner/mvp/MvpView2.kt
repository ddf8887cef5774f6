/*
 * View contract adding toast and loading-indicator calls to BaseMvpView.
 */
package com.quanorio.owner.mvp

interface MvpView2 : BaseMvpView {

    fun showToast(msg: String)
    fun showToastMessage(resId: String)
    fun showToast(resId: Int)
    fun showToastMessage(resId: Int)

    fun showLoading()

    fun hideLoading()
}
