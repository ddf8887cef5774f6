/*
 * Sends face-verification requests for real-name identity, then reloads the stored account.
 * verifyIdentity and reverifyFace each show a loading view and post name, ID number and photo. On
 * an ok response they hand off to refreshAccount, which fetches the account by the id held in the
 * user service, stores it with its phone and calls onAccountUpdated. The loading view is hidden on
 * a rejected response, on a failed request, or in refreshAccount's onCompleted, because the first
 * two requests leave their own onCompleted empty.
 */
package com.quanorio.biz_real_name.face.mvp

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_real_name.R
import com.quanorio.biz_real_name.bean.AccountLoginResult
import com.quanorio.biz_real_name.net.NetworkHolder

class FaceVerifyPresenter(view: FaceVerifyView) : MvpRxPresenter<FaceVerifyView>() {

    /**
     * Looked up by route path and may be null; then every userService call is skipped and
     * refreshAccount returns before any request.
     */
    private val userService: UserService? = ARHelper.getService("/user/login/service") as UserService?

    init {
        attachView(view)
    }

    fun verifyIdentity(name: String, idNumber: String, pic: String?) {
        view?.showLoadingView()

        val params = HashMap<String, Any>(3)
        params["name"] = name
        params["identity_card_id"] = idNumber
        // pic is required: null throws NullPointerException here, so no request is made.
        params["pic"] = pic!!

        onSubscribe(NetworkHolder.getNetwork().checkFaceAndRegister(params), ApiCallback(object : NetCallBack<AccountLoginResult> {
            override fun onSuccess(response: AccountLoginResult) {
                if (!response.ok) {
                    view?.showWaringToast(R.string.base_resources_registered_failure_already)
                    view?.hideLoadingView()
                    return
                }
                // Stored first so that refreshAccount can read its accountId; accountLogin must be
                // non-null whenever ok is true, or this throws.
                userService?.setAccountLogin(response.accountLogin!!)

                // The loading view stays shown; refreshAccount hides it when its own request
                // completes.
                refreshAccount()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                view?.hideLoadingView()
            }

            override fun onCompleted() {
            }
        }))

    }

    fun reverifyFace(applyId: String, name: String, idNumber: String, pic: String?) {
        view?.showLoadingView()

        val params = HashMap<String, Any>(4)
        params["_id"] = applyId
        params["name"] = name
        params["identity_card_id"] = idNumber
        params["pic"] = pic!!

        onSubscribe(NetworkHolder.getNetwork().afreshFaceRecognition((params)), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                if (!response.ok) {
                    view?.showWaringToast("重新人脸实名认证失败，请重试")
                    view?.hideLoadingView()
                    return
                }

                // No new login is stored on this path, so the refresh uses the account id already
                // held.
                refreshAccount()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                view?.hideLoadingView()
            }

            override fun onCompleted() {
            }
        }))
    }

    fun refreshAccount() {
        val params = HashMap<String, Any>(1)
        // With no service or no stored login, the method returns before sending anything.
        val accountId = userService?.getAccountLogin()?.accountId ?: return
        params["account_id"] = accountId

        onSubscribe(
                NetworkHolder.getNetwork().getAccountInfo(params),
                ApiCallback(object : NetCallBack<AccountLogin> {
                    override fun onSuccess(response: AccountLogin) {
                        userService?.setAccountLogin(response)
                        // The returned account must carry a phone, or this throws.
                        userService?.setLastLoginSuccessPhone(response.phone!!)
                        view?.onAccountUpdated()
                    }

                    override fun onFailure(errorCode: Int, errMsg: String) {
                        view?.showWaringToast(" " + errMsg)
                    }

                    override fun onCompleted() {
                        view?.hideLoadingView()
                    }
                }))
    }
}
