/*
 * Uploads identity photos and submits identity changes, keeping upload results in one shared
 * parameter map. uploadIdPhoto stores the first upload key under a field chosen by photoType and
 * notifies the view. The three submit methods merge the caller's fields into that same map and
 * post it to different endpoints, so photo keys from earlier uploads go out with a later submit.
 * updateName builds its own map instead. Every network request reports onModifySuccess only for an
 * ok response and hides the loading view in onCompleted.
 */
package com.quanorio.biz_real_name.modify.identity

import android.content.Context
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.base_upload.Uploader
import com.quanorio.biz_real_name.R
import com.quanorio.biz_real_name.net.NetworkHolder

class IdentityModifyPresenter(view: IdentityModifyView) : MvpRxPresenter<IdentityModifyView>() {

    companion object {
        private val TAG: String = IdentityModifyPresenter::class.java.simpleName
    }

    /**
     * Lives as long as the presenter and is never cleared, so upload keys and merged submit fields
     * pile up in it. A later putAll overwrites entries that have the same key.
     */
    private val requestParams: HashMap<String, Any> = HashMap(10)

    init {
        attachView(view)
    }

    // photoType: 0 = ID card front, 1 = ID card back, 2 = hand-held photo
    fun uploadIdPhoto(context: Context, bitmap: String, photoType: Int) {
        view?.showLoadingView()
        val fileParams = HashMap<String, Any>()
        fileParams["domain"] = "account"
        // The result comes through the onSuccess and onFailure blocks passed to listen, not
        // through onSubscribe.
        Uploader.Builder()
                .withFilePath(bitmap)
                .withParams(fileParams)
                .withContext(context)
                .build()
                .listen {
                    onSuccess {
                        // Set on every successful upload, whatever the photoType.
                        requestParams["storage_type"] = 3
                        when (photoType) {
                            0 -> {
                                // Only the first key of resultKeyList is kept; a null list throws.
                                requestParams["identity_card_front"] = it.resultKeyList!![0]
                                // The loading view is not hidden here for types 0 to 2; in this
                                // method only an unknown photoType or a failed upload hides it.
                                view?.onFrontUploaded()
                            }
                            1 -> {
                                requestParams["identity_card_back"] = it.resultKeyList!![0]
                                view?.onBackUploaded()
                            }
                            2 -> {
                                requestParams["hand_bust"] = it.resultKeyList!![0]
                                view?.onHandUploaded()
                            }
                            else -> {
                                view?.hideLoadingView()
                            }
                        }

                    }
                    onFailure {
                        view?.showWaringToast(R.string.base_resources_recognize_upload_photo_failure)
                        view?.hideLoadingView()
                    }
                }

    }

    fun updateName(id: String, newName: String) {
        view?.showLoadingView()
        val param = HashMap<String, Any>(2)
        param["_id"] = id
        param["name"] = newName

        onSubscribe(NetworkHolder.getNetwork().updateIdentityName(param), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                // A not-ok response ends with no toast and no onModifySuccess.
                if (!response.ok) {
                    return
                }
                view?.onModifySuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    fun submitCertification(requestMap: HashMap<String, Any>) {
        // Caller fields overwrite same-named upload keys. The loading view is not shown here, but
        // onCompleted hides it.
        requestParams.putAll(requestMap)
        onSubscribe(NetworkHolder.getNetwork().updateIdCardNumber(requestParams), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                if (!response.ok) {
                    return
                }
                view?.onModifySuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    fun submitRetry(requestMap: HashMap<String, Any>) {
        // Sends the same accumulated map as submitCertification, but to a different endpoint.
        requestParams.putAll(requestMap)
        onSubscribe(NetworkHolder.getNetwork().uploadAvailableIdCard(requestParams), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                if (!response.ok) {
                    return
                }
                view?.onModifySuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    fun submitAppeal(requestMap: HashMap<String, Any>) {
        // Sends the same accumulated map again, to a third endpoint.
        requestParams.putAll(requestMap)
        onSubscribe(NetworkHolder.getNetwork().invalidTemporaryIdCard(requestParams), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                if (!response.ok) {
                    return
                }
                view?.onModifySuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

}
