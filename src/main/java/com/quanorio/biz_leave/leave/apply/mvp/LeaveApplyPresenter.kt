/*
 * Drives the leave application screen: it fetches the leave types, uploads attachment photos and
 * submits a new leave order, and passes each outcome to the attached LeaveApplyView. Network calls
 * come from BizLeaveNetworkHolder and are subscribed through onSubscribe with an ApiCallback.
 * Uploads go through an Uploader built per call. The view is attached in init, and every callback
 * reaches it through the nullable view, so a callback does nothing to the screen when view is
 * null.
 */
package com.quanorio.biz_leave.leave.apply.mvp

import android.content.Context
import com.qiniu.android.storage.UploadManager
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_upload.Uploader
import com.quanorio.biz_leave.R
import com.quanorio.biz_leave.model.LeaveTypeResponse
import com.quanorio.biz_leave.net.BizLeaveNetworkHolder

class LeaveApplyPresenter(view: LeaveApplyView) : MvpRxPresenter<LeaveApplyView>() {

    companion object {
        private const val TAG = "LeaveApplyPresenter"
    }

    private val uploadedPaths = ArrayList<String>()
    private var uploadManager: UploadManager? = null

    /**
     * Attaching in the constructor makes the presenter ready as soon as it is built, with no
     * separate attach call needed.
     */
    init {
        attachView(view)
    }

    /**
     * Shows the loading view before the request and hides it only in onCompleted, not in onSuccess
     * or onFailure.
     */
    fun loadLeaveTypes() {
        view?.showLoadingView()
        val obs = BizLeaveNetworkHolder.getNetwork().getLeaveTypeList()
        onSubscribe(obs, ApiCallback(object : NetCallBack<LeaveTypeResponse> {
            override fun onSuccess(response: LeaveTypeResponse) {
                val typeList = response.leaveTypes
                // A null or empty type list is handled as a failed load: a toast is shown and
                // showLeaveTypes is never called.
                if (typeList.isNullOrEmpty()) {
                    BossToastUtils.showShort(R.string.base_resources_loading_failure)
                    return
                }

                view?.showLeaveTypes(typeList)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    /**
     * The caller's map is passed as is to createLeaveOrder. This method does not show a loading
     * view itself; onCompleted hides whatever loading view the caller showed.
     */
    fun submitApply(requestMap: HashMap<String, Any>) {
        val obs = BizLeaveNetworkHolder.getNetwork().createLeaveOrder(requestMap)
        onSubscribe(obs, ApiCallback(object :NetCallBack<Ok>{
            override fun onSuccess(response: Ok) {
                view?.onSubmitSuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    /**
     * Every upload sends the fixed parameter domain=oa with the given paths and context. On
     * success the view gets the result keys; on failure it gets a toast and the loading view is
     * hidden.
     */
    fun uploadPhotos(pathList: List<String>?, context: Context) {
        val map = HashMap<String, Any>()
        map["domain"] = "oa"
        Uploader.Builder()
                .withFilePaths(pathList)
                .withParams(map)
                .withContext(context)
                .build()
                .listen {
                    onSuccess {
                        // orEmpty turns a null key list into an empty one, so showUploadedPhotos
                        // always receives a non-null list.
                        view?.showUploadedPhotos(it.resultKeyList.orEmpty())
                    }
                    onFailure {
                        view?.showWaringToast(R.string.base_resources_recognize_upload_photo_failure)
                        view?.hideLoadingView()
                    }
                }
    }
}
