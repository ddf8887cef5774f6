/*
 * Loads one bill for the detail screen. The constructor attaches the view. requestBillDetail shows
 * a loading view and sends the id as record_id to the wallet network, then passes success to
 * showBillDetail and failure to a warning toast.
 */
package com.quanorio.biz_wallet.wallet.bill.detail.mvp

import android.util.Log

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_wallet.bill.BillBean
import com.quanorio.biz_wallet.net.BizWalletNetworkHolder

class BillDetailPresenter(view: BillDetailView) : MvpRxPresenter<BillDetailView>() {
    companion object {
        private val TAG = BillDetailPresenter::class.java.simpleName
    }

    init {
        // Attaching here means view is set as soon as the presenter exists.
        attachView(view)
    }

    public fun requestBillDetail(billId: String) {
        Log.d(TAG, "getBillDetailRequest")
        view?.showLoadingView()

        val params: HashMap<String, Any> = HashMap(1)
        params["record_id"] = billId
        // onSubscribe runs the network observable; the callback hides the loading view in
        // onCompleted.
        onSubscribe(
            BizWalletNetworkHolder.getNetwork()
                .getBillDetail(params),
            ApiCallback(object : NetCallBack<BillBean> {

                override fun onSuccess(response: BillBean) {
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
