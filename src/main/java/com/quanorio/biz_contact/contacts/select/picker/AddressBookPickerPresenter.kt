/*
 * Drives the address book picker screen. The constructor attaches the view. loadAddressBooks shows
 * a loading state and posts the wpp_id to the team address book endpoint through the shared
 * BizContactNetwork. It then routes the callback results back to the view, either as a list or as
 * a warning toast.
 */
package com.quanorio.biz_contact.contacts.select.picker

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_contact.bean.AddressBookListResult
import com.quanorio.biz_contact.net.NetworkProvider

class AddressBookPickerPresenter(view: AddressBookPickerView) : MvpRxPresenter<AddressBookPickerView>() {

    init {
        attachView(view)
    }

    fun loadAddressBooks(wppId: String) {
        view?.showLoadingView()
        // The body map is sized for its single wpp_id entry and is sent as the request body.
        val request = HashMap<String, Any>(1)
        request["wpp_id"] = wppId
        onSubscribe(NetworkProvider.getBizContactNetwork().findTeamAddressBookList(request), ApiCallback(object : NetCallBack<AddressBookListResult> {
            override fun onSuccess(response: AddressBookListResult) {
                handleResponse(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }

            private fun handleResponse(response: AddressBookListResult) {
                // A successful call can still carry null data. That case is reported with a fixed
                // failure toast instead of handing the view an empty list.
                if (response.data == null) {
                    view?.showWaringToast("通讯录数据请求失败")
                } else view?.showAddressBookList(response.data!!)
            }
        }))
    }

}
