/*
 * Submits a handwritten signature with a cancellation reason, then refreshes the cached account.
 * submitSignature sends both to signCancellationApply. Only an ok response triggers
 * refreshAccountLogin, which fetches account details, stores them in UserService and calls
 * onAccountRefreshed. The loading view shown at the start stays up across both requests, because
 * the first onCompleted is empty. It is hidden on a not-ok response, on the first failure, or in
 * the second request's onCompleted.
 */
package com.quanorio.biz_setting.presenter

import com.alibaba.android.arouter.facade.template.IProvider
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.net.BizSettingNetworkHolder

/**
 * 手写签名页面，提交签名和申请原因
 */
class HandwrittenSignaturePresenter(view: HandwrittenSignatureView) : MvpRxPresenter<HandwrittenSignatureView>() {

    /**
     * Resolved through the router in init with a nullable cast; if it is null, the refresh step
     * returns before sending anything.
     */
    private var userService: UserService? = null

    companion object {
        private val tag = HandwrittenSignaturePresenter::class.java.simpleName
    }

    init {
        attachView(view)
        userService =
            ARHelper.getService<IProvider>("/user/login/service") as UserService?
    }

    /**
     * 提交签名和申请原因
     * @param signImg 签名图片
     * @param cancelReason 原因
     */
    fun submitSignature(signImg: String, cancelReason: String) {
        view?.showLoadingView()
        // For signImg "abc" and cancelReason "moved" the body is {sign_img=abc,
        // cancellation_desc=moved}; 2 is only the initial capacity.
        val params = HashMap<String, Any>(2).apply {
            this["sign_img"] = signImg
            this["cancellation_desc"] = cancelReason
        }
        onSubscribe(
            BizSettingNetworkHolder.getBizSettingNetwork().signCancellationApply(params),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    // A response with ok false ends the flow quietly, with no toast and no
                    // refresh.
                    if (response.ok) {
                        refreshAccountLogin()
                    } else {
                        view?.hideLoadingView()
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    L.d(tag, "setting  errorCode:${errorCode};errMsg: ${errMsg}")
                    view?.hideLoadingView()
                    view?.showWaringToast(errMsg)
                }

                // Empty so the spinner stays visible into refreshAccountLogin.
                override fun onCompleted() {
                }
            })
        )
    }


    /**
     * 刷新数据 账户详情接口
     */
    fun refreshAccountLogin() {
        val params = HashMap<String, Any>(2).apply {
            // This return leaves refreshAccountLogin entirely when there is no account id, so no
            // account request is made.
            this["account_id"] = userService?.getAccountLogin()?.accountId ?: return
            this["need_cert"] = false
        }
        onSubscribe(BizSettingNetworkHolder.getBizSettingNetwork().getAccountInfo(params), ApiCallback(object : NetCallBack<AccountLogin> {
            override fun onSuccess(response: AccountLogin) {
                // 把数据存起来
                userService?.setAccountLogin(response)
                // Called only after the new account has been stored, so the view sees updated
                // data.
                view?.onAccountRefreshed()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                // Ends the loading view that submitSignature started.
                view?.hideLoadingView()
            }
        })
        )
    }
}
