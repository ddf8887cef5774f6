/*
 * Sends a bind-chat request for a target id and type and reports the outcome to the BindChatView
 * attached at construction. bindChat shows the loading view, builds a two-entry parameter map, and
 * subscribes to the network call through onSubscribe with an ApiCallback wrapper. A success with a
 * record reaches the view; every other outcome becomes a warning toast, and onCompleted hides the
 * loading view.
 */
package com.quanorio.biz_contact.contacts.info.bind

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_contact.bean.BindChatResult
import com.quanorio.biz_contact.net.NetworkProvider
import java.util.HashMap

class BindChatPresenter constructor(view: BindChatView) : MvpRxPresenter<BindChatView>() {

    /**
     * The view is attached here, so calls made right after construction already reach it; every
     * later use goes through view?. and is skipped if no view is present.
     */
    init {
        attachView(view)
    }

    fun bindChat(targetId: String, targetType: Int) {
        view?.showLoadingView()
        val param = HashMap<String, Any>(2)
        param["target_id"] = targetId
        param["target_type"] = targetType
        onSubscribe(
            NetworkProvider.getBizContactUmsNetwork().bindChat(param),
            ApiCallback(object : NetCallBack<BindChatResult> {
                override fun onSuccess(response: BindChatResult) {
                    // Both the ok flag and a non-null record are required, so an ok response
                    // without a record still gets the fixed failure toast.
                    if (response.ok && response.record != null) {
                        view?.onBindChatLoaded(response.record!!)
                    } else {
                        view?.showWaringToast("绑定通讯录请求失败")
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            })
        )
    }
}
