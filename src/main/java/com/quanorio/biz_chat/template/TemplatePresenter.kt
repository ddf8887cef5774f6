/*
 * Runs the logout request for a TemplateView: exitChat shows the loading view, subscribes to the
 * logout call of BizChatNetProvider.bizChatNetwork through ApiCallback, and reports the outcome to
 * the view attached in init.
 */
package com.quanorio.biz_chat.template

import com.lordebex.util.L
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_chat.net.BizChatNetProvider

class TemplatePresenter(view: TemplateView) : MvpRxPresenter<TemplateView>() {

    companion object {

        val TAG: String = TemplatePresenter::class.java.simpleName
    }

    init {
        // The view is attached at construction, so exitChat can be called as soon as the presenter
        // exists.
        attachView(view)
    }

    /**
     * 退出
     */
    fun exitChat() {

        view?.showLoadingView()

        onSubscribe(BizChatNetProvider.bizChatNetwork.logout(), ApiCallback<Ok>(object : NetCallBack<Ok> {

            override fun onSuccess(response: Ok) {

                // When the ok flag is false, this returns without calling onExitSuccess or
                // onExitFailure.
                if (!response.ok) return
                L.d(TAG, "onSuccess exitSuccess:")
                view?.onExitSuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                L.d(TAG, "setting onFailure errorCode:$errorCode;errMsg: $errMsg")
                view?.showWaringToast(errMsg)
                view?.onExitFailure()
            }

            override fun onCompleted() {

                // Hides the loading view that exitChat showed before subscribing.
                view?.hideLoadingView()
            }
        }))
    }
}
