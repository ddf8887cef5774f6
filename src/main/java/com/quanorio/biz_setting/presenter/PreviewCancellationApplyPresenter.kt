/*
 * Loads the cancellation-apply preview and gives its contract image list to the view. If
 * response.data is null, showPreviewImages receives null. On failure the loading view is hidden
 * first. The error then goes to showPreviewError only when the code equals
 * BizConstants.CodeConstants.specialErrorCode; every other code becomes a toast. onCompleted does
 * nothing, because both outcome callbacks already hide loading.
 */
package com.quanorio.biz_setting.presenter

import com.lordebex.util.L
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.cancellation.PreviewCancellationApply
import com.quanorio.biz_setting.constant.BizConstants
import com.quanorio.biz_setting.net.BizSettingNetworkHolder

/**
 *  预览注销表单页面
 */
class PreviewCancellationApplyPresenter(view: PreviewCancellationApplyView) :
    MvpRxPresenter<PreviewCancellationApplyView>() {
    companion object {
        private val tag = PreviewCancellationApplyPresenter::class.java.simpleName
    }

    init {
        attachView(view)
    }

    fun loadPreview() {
        view?.showLoadingView()
        onSubscribe(
            BizSettingNetworkHolder.getBizSettingNetwork().previewCancellationApply(),
            ApiCallback(object : NetCallBack<PreviewCancellationApply> {
                override fun onSuccess(response: PreviewCancellationApply) {
                    view?.hideLoadingView()
                    // The list is passed on as nullable, so the view must handle a missing data
                    // object or missing images.
                    view?.showPreviewImages(response.data?.contractImages)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    L.d(tag, "setting  errorCode:${errorCode};errMsg: ${errMsg}")
                    view?.hideLoadingView()
                    // For example, errorCode 1000001 reaches showPreviewError, while a code such
                    // as 500 falls through to showWaringToast.
                    if (BizConstants.CodeConstants.specialErrorCode == errorCode) {
                        view?.showPreviewError(errMsg)
                    } else {
                        view?.showWaringToast(errMsg)
                    }
                }

                override fun onCompleted() {

                }
            })
        )

    }
}
