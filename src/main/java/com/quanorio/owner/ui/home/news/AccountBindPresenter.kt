/*
 * Binds a WeChat account to the logged-in user and then refreshes the cached account. bindWechat
 * maps the social-login fields to the server's request keys and sends the bind request. On a
 * successful bind it stores the returned binding on the cached AccountLogin and calls
 * loadStaffInfo. loadStaffInfo replaces the cached AccountLogin with the server copy and notifies
 * the view. Each request goes through onSubscribe with an ApiCallback, and each view call is
 * checked for null first.
 */
package com.quanorio.owner.ui.home.news

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.wechat.WechatBindResult
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.owner.R
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class AccountBindPresenter(view: AccountBindView) :
    MvpRxPresenter<AccountBindView>() {
    /**
     * 绑定第三方登录信息
     */
    fun bindWechat(wechatMap: Map<String, String>) {
        if (view != null) {
            view!!.showLoadingView()
        }
        // Keys on the left are the server's names; the right side reads the keys the social-login
        // map uses ("openid", "unionid", "screen_name"), so a missing key puts null into the
        // request.
        val params: MutableMap<String, Any?> = HashMap(5)
        params["iconurl"] = wechatMap["iconurl"]
        params["open_id"] = wechatMap["openid"]
        params["union_id"] = wechatMap["unionid"]
        params["nick_name"] = wechatMap["screen_name"]
        // The gender string is converted by the cached account's getGenderCode; if the app
        // instance or the cached account is absent, null is sent.
        params["gender"] =
            OwnerApp.getInstance()?.getAccountLogin()?.getGenderCode(wechatMap["gender"])
        onSubscribe(RetrofitUtil.getAPiService()
            .getWechatBindRequest(params), ApiCallback(object : NetCallBack<WechatBindResult> {
            override fun onSuccess(response: WechatBindResult) {
                // A response that arrives normally can still report ok as false, which is shown as
                // a bind failure instead of being treated as success.
                if (response.ok) {
                    if (view != null) {
                        view!!.showWaringToast(R.string.bind_success)
                    }
                    OwnerApp.getInstance()?.getAccountLogin()?.wechatAccount = response.wechatBind
                    // The cached AccountLogin is then replaced by the server copy, and
                    // onAccountUpdated is sent from that call, not from here.
                    loadStaffInfo()
                } else {
                    if (view != null) {
                        view!!.showWaringToast(R.string.bind_failure)
                    }
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                if (view != null) {
                    view!!.showWaringToast(" $errMsg")
                }
            }

            // The loading view is hidden here rather than in onSuccess or onFailure; the follow-up
            // loadStaffInfo call does not touch the loading view.
            override fun onCompleted() {
                if (view != null) {
                    view!!.hideLoadingView()
                }
            }
        }))
    }

    /**
     * 加载用户信息
     */
    fun loadStaffInfo() {
        val params: MutableMap<String, Any?> = HashMap(2)
        // The !! throws if the app instance, the cached account or its accountId is null, so this
        // must only run while an account is logged in.
        params["account_id"] = OwnerApp.getInstance()?.getAccountLogin()?.accountId!!
        params["need_cert"] = false
        onSubscribe(
            RetrofitUtil.getAPiService().getStaffInfo(params),
            ApiCallback(object : NetCallBack<AccountLogin> {

                override fun onSuccess(response: AccountLogin) {
                    OwnerApp.getInstance()?.setAccountLogin(response)
                    // The stored login phone is only overwritten when the server returns a
                    // non-empty one; otherwise the previous value is kept.
                    if (!response.phone.isNullOrEmpty()) {
                        OwnerApp.getInstance()?.setLoginPhone(response.phone)
                    }
                    if (view != null) {
                        view!!.onAccountUpdated()
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    if (view != null) {
                        view!!.showWaringToast(" $errMsg")
                    }
                }

                override fun onCompleted() {}
            })
        )
    }

    /**
     * attachView runs at construction, so the view is attached as soon as the presenter exists.
     */
    init {
        attachView(view)
    }
}
