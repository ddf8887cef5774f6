/*
 * Runs a two-step request chain for the applying screen. queryApplyStatus calls
 * cancelCancellationApply, and only an ok response moves on to refreshAccountLogin. That step
 * fetches account details, stores them through UserService and then calls onAccountRefreshed. The
 * loading view is shown once at the start and stays up across both requests, because the first
 * callback's onCompleted does nothing. It is hidden either when the first step fails or returns
 * not ok, or in the second request's onCompleted.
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
 * 申请中页面
 */
class ApplyingPresenter(view: ApplyingView) : MvpRxPresenter<ApplyingView>() {

    /**
     * Looked up through the router in init and cast with a nullable cast, so it can stay null;
     * every use goes through safe calls.
     */
    private var userService: UserService? = null

    companion object {
        private val tag = ApplyingPresenter::class.java.simpleName
    }

    init {
        attachView(view)
        userService =
            ARHelper.getService<IProvider>("/user/login/service") as UserService?
    }

    /**
     * 查询申请状态，成功后刷新账户数据
     */
    fun queryApplyStatus() {
        view?.showLoadingView()
        onSubscribe(
            BizSettingNetworkHolder.getBizSettingNetwork().cancelCancellationApply(),
            ApiCallback(
                object : NetCallBack<Ok> {
                    override fun onSuccess(response: Ok) {
                        // When ok is false the chain stops silently: the loading view is hidden
                        // and no toast is shown.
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

                    // Left empty on purpose so the loading view stays visible while
                    // refreshAccountLogin runs.
                    override fun onCompleted() {
                    }
                })
        )
    }


    /**
     * 刷新数据  账户详情接口
     */
    fun refreshAccountLogin() {
        val params = HashMap<String, Any>(2).apply {
            // The elvis return exits refreshAccountLogin itself, not just the apply block, so with
            // no stored account id no request is sent and onAccountRefreshed is never called.
            this["account_id"] = userService?.getAccountLogin()?.accountId ?: return
            this["need_cert"] = false
        }
        onSubscribe(
            BizSettingNetworkHolder.getBizSettingNetwork().getAccountInfo(params),
            ApiCallback(object : NetCallBack<AccountLogin> {
                override fun onSuccess(response: AccountLogin) {
                    //把数据存起来
                    userService?.setAccountLogin(response)
                    view?.onAccountRefreshed()
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    // This is where the loading view from queryApplyStatus is finally hidden on
                    // the success path.
                    view?.hideLoadingView()
                }
            })
        )
    }
}
