/*
 * Loads the detail of one bill record from the wallet network holder and passes it to a
 * BillDetailView. The view is attached when the presenter is built. requestBillDetail shows the
 * loading state and sends record_id. A successful result goes to showBillDetail, a failure message
 * goes to a warning toast, and onCompleted hides the loading state.
 */
package com.quanorio.biz_wallet.wallet.withdraw.result.detail

import android.util.Log
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_wallet.bill.BillBean
import com.quanorio.biz_wallet.net.BizWalletNetworkHolder

class BillDetailPresenter(view: BillDetailView) : MvpRxPresenter<BillDetailView>() {
    companion object {
        // Log tag is taken from the bill detail presenter of the bill module
        private val TAG = com.quanorio.biz_wallet.wallet.bill.detail.presenter.BillDetailPresenter::class.java.simpleName
    }


    init {
        // The view is attached here, so requestBillDetail can be called right away; the callbacks
        // still reach it through view?.
        attachView(view)
    }

    fun requestBillDetail(recordId: String) {
        Log.d(TAG, "getBillDetailRequest")
        view?.showLoadingView()
        // The map is sized for the single record_id entry that the request carries.
        val params: MutableMap<String, Any> = HashMap(1)
        params["record_id"] = recordId
        onSubscribe(
            BizWalletNetworkHolder.getInstance().getBillDetail(params),
            ApiCallback(object : NetCallBack<BillBean> {
                override fun onSuccess(t: BillBean) {
                    handleResponse(t)
                }

                private fun handleResponse(response: BillBean) {
                    view?.showBillDetail(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }

            })
        )
    }
}
