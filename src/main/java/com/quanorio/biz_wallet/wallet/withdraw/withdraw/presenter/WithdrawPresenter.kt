/*
 * Sends a withdrawal amount to the WeChat withdraw endpoint of the wallet network and reports the
 * result to a view attached at construction. submitWithdraw shows loading and posts a one-entry
 * body under "money". A response with ok true calls onWithdrawSuccess. A response with ok false,
 * or a network failure, calls onWithdrawFailure and shows a warning toast. onCompleted hides
 * loading.
 */
package com.quanorio.biz_wallet.wallet.withdraw.withdraw.presenter

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_wallet.R
import com.quanorio.biz_wallet.net.BizWalletNetworkHolder
import com.quanorio.biz_wallet.wallet.withdraw.mvp.WithdrawView

class WithdrawPresenter(view: WithdrawView) : MvpRxPresenter<WithdrawView>() {
    
    init {
        attachView(view)
    }

    fun submitWithdraw(money: Int?) {
        view?.showLoadingView()
        val requestBody = HashMap<String, Any>(1).apply {
            // A null amount throws here, after the loading view is already shown, so callers must
            // pass a value.
            put("money", money!!)
        }
        onSubscribe(BizWalletNetworkHolder.getNetwork().withdrawWechat(requestBody),
                ApiCallback<Ok>(object : NetCallBack<Ok> {
                    override fun onSuccess(response: Ok) {
                        if (response.ok) {
                            view?.onWithdrawSuccess()
                        } else {
                            view?.onWithdrawFailure()
                            view?.showWaringToast(R.string.submit_failure)
                        }
                    }

                    override fun onFailure(errorCode: Int, errMsg: String) {
                        view?.onWithdrawFailure()
                        view?.showWaringToast(errMsg)
                    }

                    override fun onCompleted() {
                        view?.hideLoadingView()
                    }

                }))
    }
}
