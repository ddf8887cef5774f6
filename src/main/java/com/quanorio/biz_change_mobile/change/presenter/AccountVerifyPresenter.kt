/*
 * Sends the user's identity details to the server for an account check and passes the result to an
 * AccountVerifyView. When a successful check returns a record, it is stored in the login
 * UserService before the view is notified. That order lets the view's handler read the new account
 * from the service.
 */
package com.quanorio.biz_change_mobile.change.presenter

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.change.CheckAccountLogin
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_change_mobile.net.BizChangeMobileNetProvider

class AccountVerifyPresenter constructor(view: AccountVerifyView) :
    MvpRxPresenter<AccountVerifyView>() {
    private val userService =
        ARHelper.getService("/user/login/service") as UserService?

    init {
        // Attaches the view at construction, so the callbacks below can reach it through view.
        this.attachView(view)
    }

    fun checkIdentity(idcardName: String, id: String, inputName: String) {
        val map = HashMap<String, Any>()

        map["check_name"] = idcardName
        map["identity_card_id"] = id
        map["hand_filling_name"] = inputName

        // onSubscribe runs the request and routes its result to the callback. onCompleted hides
        // the loading view.
        this.onSubscribe(
            BizChangeMobileNetProvider.getNetwork().fetchCheckAccountInfo(map),
            ApiCallback(object : NetCallBack<CheckAccountLogin> {
                override fun onSuccess(response: CheckAccountLogin) {
                    handleCheckResult(response)
                }

                private fun handleCheckResult(response: CheckAccountLogin) {
                    // A null record counts as a failed check. A warning is shown, and neither the
                    // service nor the view's success callback is touched.
                    if (response.record == null) {
                        view?.showWaringToast("检查账号信息为空")
                        return
                    }
                    userService?.setAccountLogin(response.record!!)

                    // Each field is forced with !!, so a record missing its name, ID number or
                    // phone throws after it has already been stored in the service.
                    view?.onAccountVerified(
                        response.record!!.name!!,
                        response.record!!.identityCardId!!,
                        response.record!!.phone!!
                    )
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }

            }))
    }

    companion object {
        private val TAG: String = AccountVerifyPresenter::class.java.simpleName
    }
}
