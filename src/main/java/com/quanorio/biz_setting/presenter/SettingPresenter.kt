/*
 * Presenter that attaches its view at construction and runs logout through onSubscribe. Success
 * calls onCancelSucceeded. A failure first logs its code and message, then calls onCancelFailed.
 */
package com.quanorio.biz_setting.presenter

import com.lordebex.util.L
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.net.BizSettingNetworkHolder

/**
 * 设置页面：退出登录
 */
class SettingPresenter(view: CancelFlowView) : MvpRxPresenter<CancelFlowView>() {

    companion object {
        /**
         * The class's simple name, used as the log tag for failures.
         */
        private val tag = SettingPresenter::class.java.simpleName
    }

    init {
        // Attached in init, so the view is set before the first call; the view?. calls do nothing
        // while view is null.
        attachView(view)
    }

    /**
     * 退出登录：服务端注销 token 后回调页面
     */
    fun logout() {
        onSubscribe(
            BizSettingNetworkHolder.getBizSettingNetwork().logout(),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    view?.onCancelSucceeded()
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    L.d(tag, "setting  errorCode:${errorCode};errMsg: ${errMsg}")
                    view?.onCancelFailed()
                }

                // Completion adds nothing, because success and failure already report the outcome.
                override fun onCompleted() {
                }
            })
        )
    }
}
