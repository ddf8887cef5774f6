/*
 * Lets presenters toggle a loading state and post warning or success toasts, by text or by
 * resource id.
 */
package com.quanorio.base_component.base.mvp

interface MvpBaseView : MvpView {

    fun showLoadingView()

    fun hideLoadingView()

    fun showWaringToast(msg: String)

    fun showWaringToast(resId: Int)

    fun showSuccessToast(msg: String)

    fun showSuccessToast(resId: Int)

}
