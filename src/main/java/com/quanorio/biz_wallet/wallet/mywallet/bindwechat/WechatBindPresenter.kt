/*
 * Sends a WeChat account's authorization data to the wallet network to bind it to the logged-in
 * user, and reports the outcome to a WechatBindView. The constructor attaches the view. bindWechat
 * then shows loading, renames the incoming keys into a request map, subscribes to the network's
 * bindWechat call and handles the result in a NetCallBack. On a confirmed binding, the returned
 * wechatBind is written into the user service's account before the view is told of success.
 */
package com.quanorio.biz_wallet.wallet.mywallet.bindwechat

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.wechat.WechatBindResult
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_wallet.R
import com.quanorio.biz_wallet.net.BizWalletNetworkHolder

class WechatBindPresenter(view: WechatBindView) : MvpRxPresenter<WechatBindView>() {

    /**
     * Looked up by route path at construction and may be null. In that case the gender is sent as
     * null and no account is updated.
     */
    private var userService = ARHelper.getService("/user/login/service") as UserService?

    init {
        attachView(view)
    }

    fun bindWechat(wechatMap: Map<String, String>) {
        view?.showLoadingView()
        // The capacity of 5 matches the five keys set below. A key missing from wechatMap is
        // stored as a null value rather than left out, for example "unionid" becomes union_id =
        // null.
        val params = HashMap<String, Any?>(5)
        params["iconurl"] = wechatMap["iconurl"]
        params["open_id"] = wechatMap["openid"]
        params["union_id"] = wechatMap["unionid"]
        params["nick_name"] = wechatMap["screen_name"]
        params["gender"] = userService?.getAccountLogin()?.getGenderCode(wechatMap["gender"])
        onSubscribe(BizWalletNetworkHolder.getNetwork().bindWechat(params), ApiCallback(object :
            NetCallBack<WechatBindResult> {
            override fun onSuccess(response: WechatBindResult) {
                if (response.ok && null != response.wechatBind) {
                    view?.showWaringToast(R.string.bind_success)

                    val accountLogin = userService?.getAccountLogin()
                    accountLogin?.wechatAccount = response.wechatBind
                    accountLogin?.let { userService?.setAccountLogin(it) }
                    view?.onBindSuccess()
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
