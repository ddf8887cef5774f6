/*
 * Fetches the cloud-school study URL and reports the result to the attached view. loadYunSchool
 * shows loading and subscribes to the network call. On success it passes the URL on, and on
 * failure it shows the error text and clears the URL. Loading is hidden in onCompleted. Every view
 * call is null-safe, so results that arrive with no attached view are dropped.
 */
package com.quanorio.biz_study.yunschool.study.mvp

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.yunschool.YunSchool
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_study.net.BizStudyNetworkHolder

/**
 * 请求云学校学习地址
 */
class YunSchoolPresenter(view: YunSchoolView) : MvpRxPresenter<YunSchoolView>() {

    companion object {
        private const val TAG: String = "PersonalCenterPresenter"
    }

    init {
        // Attaching here sends every callback to the view that built this presenter.
        attachView(view)
    }

    fun loadYunSchool() {
        view?.showLoadingView()
        onSubscribe(
            BizStudyNetworkHolder.getNetwork().getYunSchoolUrl(),
            ApiCallback(object : NetCallBack<YunSchool> {
                override fun onSuccess(response: YunSchool) {
                    // The !! throws if the response carries no URL.
                    view?.onUrlReceived(response.url!!)
                }

                override fun onFailure(
                    errorCode: Int,
                    errMsg: String
                ) {
                    view?.showWaringToast(errMsg)
                    view?.onUrlCleared()

                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            })
        )
    }
}
