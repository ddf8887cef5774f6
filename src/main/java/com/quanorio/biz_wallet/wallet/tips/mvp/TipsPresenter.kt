/*
 * Binds a WeChat account to the logged-in user from the tips screen. bindWechat shows loading,
 * maps the authorization data into the request's keys and subscribes to the wallet network's
 * bindWechat call. The callback stores a returned binding in the user service's account and asks
 * the TipsView to open withdrawing. It shows a toast for an unconfirmed or failed response, and
 * onCompleted hides the loading view.
 */
package com.quanorio.biz_wallet.wallet.tips.mvp

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.wechat.WechatBindResult
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_wallet.R
import com.quanorio.biz_wallet.net.BizWalletNetworkHolder

class TipsPresenter(view: TipsView) : MvpRxPresenter<TipsView>() {

    private var userService = ARHelper.getService("/user/login/service") as UserService?

    init {
        attachView(view)
    }

    fun bindWechat(wechatMap: Map<String, String>) {
        view?.showLoadingView()
        val params = HashMap<String, Any?>(5)
        params["iconurl"] = wechatMap["iconurl"]
        params["open_id"] = wechatMap["openid"]
        params["union_id"] = wechatMap["unionid"]
        params["nick_name"] = wechatMap["screen_name"]
        // getGenderCode is reached through the stored account login, so with no user service or no
        // logged-in account the gender is sent as null.
        params["gender"] = userService?.getAccountLogin()?.getGenderCode(wechatMap["gender"])
        onSubscribe(BizWalletNetworkHolder.getNetwork().bindWechat(params), ApiCallback(object :
            NetCallBack<WechatBindResult> {
            override fun onSuccess(response: WechatBindResult) {
                // Updates the stored account only when the server confirms and returns the
                // binding, then goes on to withdrawing.
                if (response.ok && null != response.wechatBind) {
                    view?.showWaringToast(R.string.bind_success)

                    val accountLogin = userService?.getAccountLogin()
                    accountLogin?.wechatAccount = response.wechatBind
                    // The modified account is passed back to setAccountLogin. If getAccountLogin
                    // returned null, nothing is stored, yet openWithdraw still runs.
                    accountLogin?.let { userService?.setAccountLogin(it) }
                    view?.openWithdraw()

                } else {
                    view?.showWaringToast(R.string.bind_failure)
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast("$errorCode $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

}
