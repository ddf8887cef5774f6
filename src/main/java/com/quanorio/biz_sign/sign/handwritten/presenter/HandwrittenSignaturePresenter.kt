/*
 * Sends a handwritten signature and its staff, team and contract ids to SignApiService and reports
 * the outcome to the attached HandwrittenSignatureView. submitSignature shows loading, builds the
 * request map and subscribes through onSubscribe with an ApiCallback. The view gets a success
 * toast and onSubmitSuccess only when the response's ok flag is true.
 */
package com.quanorio.biz_sign.sign.handwritten.presenter

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.net.SignApiService
import com.quanorio.biz_sign.R
import java.util.HashMap

class HandwrittenSignaturePresenter(view: HandwrittenSignatureView) : MvpRxPresenter<HandwrittenSignatureView>() {
    companion object {
        private val TAG = HandwrittenSignaturePresenter::class.java.simpleName
    }

    /**
     * The view is attached at construction, so it is already set when submitSignature runs.
     */
    init {
        attachView(view)
    }

    /**
     * The map keys are the server field names, and sign_img carries the Base64 image string.
     */
    fun submitSignature(staffID: String, teamID: String, constractID: String, signString: String) {
        view?.showLoadingView()
        val params = HashMap<String, Any>()
        params["staff_id"] = staffID
        params["team_id"] = teamID
        params["contract_id"] = constractID
        params["sign_img"] = signString
        onSubscribe(SignApiService.getInstance().submitArchiveContractSignInfo(params), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                handleSubmitResponse(response)
            }

            private fun handleSubmitResponse(response: Ok) {
                // A response that arrives but has ok false only gets a warning toast, and the
                // screen stays open.
                if (!response.ok) {
                    view?.showWaringToast(R.string.submit_failure)
                    return
                }
                view?.showSuccessToast(R.string.submit_success)
                view?.onSubmitSuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // Shows the error code and message joined by a space.
                view?.showWaringToast("$errorCode $errMsg")
            }

            // Hides the loading view that submitSignature showed.
            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }
}
