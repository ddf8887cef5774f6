/*
 * Runs the network calls for the mask receive screen: loading one order's detail and confirming
 * its distribution. Each call puts its fields in a HashMap, subscribes the API call with an
 * ApiCallback, and reports back through the nullable view. Failures are shown as toasts.
 */
package com.quanorio.owner.ui.mask.distribute.presenter

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.mask.Mask
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback
import java.util.HashMap

class MaskReceivePresenter(view: MaskReceiveView) : RxPresenter<MaskReceiveView>()
{
    /**
     * Shows no loading indicator, and its onCompleted does nothing. A failure only toasts the
     * server message.
     */
    fun loadMaskDetail(maskOrderId: String) {
        val map: HashMap<String, Any> = HashMap(1)
        map["_id"] = maskOrderId
        subscribe(
            RetrofitUtil.getAPiService().getMaskOrderDetails(map),
            ApiCallback(object : NetCallBack<Mask> {
                override fun onSuccess(response: Mask) {
                    view?.showMask(response);

                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(errMsg)
                }

                override fun onCompleted() {}
            })
        )
    }

    /**
     * The loading indicator shown here is hidden in onCompleted. The view is told of success only
     * when response.ok is true; a false ok ends without a callback.
     */
    fun confirmDistribute(maskOrderId: String, qty: Int) {
        view?.showLoading()
        val map: HashMap<String, Any> = HashMap(2)
        map["_id"] = maskOrderId
        // The quantity goes out as "real_qty". For example, the activity's fixed amount of 1 sends
        // real_qty = 1 for the given "_id".
        map["real_qty"] = qty
        subscribe(
            RetrofitUtil.getAPiService().confirmDistribute(map),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    if (response.ok) {
                        view?.onDistributeSuccess()
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" " + errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }

    /**
     * The constructor's view is passed to attachView; the callbacks above reach it through the
     * nullable view property.
     */
    init {
        attachView(view);
    }

    companion object {
        private const val TAG = "MaskReceivePresenter"
    }
}
