/*
 * Sends the request map through the provider's fetchCreateStaff call and turns the reply into view
 * feedback. createArchive shows a loading view first, then subscribes with a callback whose
 * success path goes to onCreateResult. The init block attaches the view, so view calls work from
 * construction onward.
 */
package com.quanorio.biz_archive.archive.create.createarchive

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_archive.net.BizArchiveNetworkProvider

class CreateArchivePresenter(view: CreateArchiveView) : MvpRxPresenter<CreateArchiveView>() {
    /**
     * 创建档案
     */
    fun createArchive(request: HashMap<String, Any>) {
        view?.showLoadingView()
        val provider = BizArchiveNetworkProvider.getNetwork()
        onSubscribe(provider.fetchCreateStaff(request), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                // The body's ok flag, not the call outcome alone, decides whether creation worked.
                onCreateResult(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // Failures show the server's message as a warning toast.
                view?.showWaringToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    private fun onCreateResult(response: Ok) {
        // A false ok flag ends with a failure toast, so onArchiveCreated runs only when ok is
        // true.
        if (!response.ok) {
            view?.showWaringToast("创建档案失败！")
            return
        }

        view?.onArchiveCreated()
    }

    init {
        attachView(view)
    }

    companion object {

        private val TAG = CreateArchivePresenter::class.java!!.getSimpleName()
    }
}
