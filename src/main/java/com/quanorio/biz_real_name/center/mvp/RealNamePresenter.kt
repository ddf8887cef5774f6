/*
 * Presenter for the real-name screen. It loads identity info for a given account and refreshes the
 * stored login. Each request goes through NetworkHolder's network and is subscribed with
 * onSubscribe and an ApiCallback. Outcomes are delivered to the attached RealNameView. A
 * successful refresh writes the new account into the user service before the view is told.
 */
package com.quanorio.biz_real_name.center.mvp

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_real_name.net.NetworkHolder

class RealNamePresenter(view: RealNameView) : MvpRxPresenter<RealNameView>() {

    /**
     * The view is attached on construction. Every callback goes through view?, so view calls
     * are skipped whenever it returns null.
     */
    init {
        attachView(view)
    }

    /**
     * Looked up once per presenter. When it is null, refreshAccountLogin returns before making any
     * request.
     */
    var userService: UserService? = ARHelper.getService("/user/login/service")

    /**
     * 获取实名信息
     */
    fun loadIdentityInfo(accountId: String) {
        val requestMap = hashMapOf<String, Any>()
        requestMap["account_id"] = accountId
        // The loading view is hidden only in onCompleted. onFailure itself reports the failure and
        // then shows a toast, but does not hide loading.
        onSubscribe(
            NetworkHolder.getNetwork().getIdcardChangeLastTask(requestMap),
            ApiCallback(
            object : NetCallBack<IdentityInfo> {
                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.onIdentityLoadFailed()
                    view?.showWaringToast(errMsg)
                }

                override fun onSuccess(response: IdentityInfo) {
                    view?.showIdentityInfo(response)
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            }))
    }

    /**
     * 刷新用户凭据
     */
    fun refreshAccountLogin() {
        val requestParams = hashMapOf<String, Any>()
        // Returns early when there is no service or login, so the view gets neither a toast nor
        // onAccountRefreshed.
        val accountId = userService?.getAccountLogin()?.accountId ?: return
        requestParams["account_id"] = accountId
        onSubscribe(
            NetworkHolder.getNetwork().getAccountInfo(requestParams), ApiCallback(object : NetCallBack<AccountLogin> {
                // The new account is stored first, so the service already holds it by the time
                // onAccountRefreshed reaches the view.
                override fun onSuccess(response: AccountLogin) {
                    // 将最新的accountLogin直接写回到user服务里面
                    userService?.setAccountLogin(response)
                    userService?.setLastLoginSuccessPhone(response.phone!!)
                    view?.onAccountRefreshed()
                }

                // A failure only shows a toast, and the stored login stays as it was.
                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(" $errMsg")
                }

                override fun onCompleted() {
                }
            })
        )
    }
}
