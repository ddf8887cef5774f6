/*
 * Fetches the custom ID for a team account and shows it on the attached CustomIdView. loadCustomId
 * shows a loading view and sends the id through the shared archive network. A successful response
 * goes to showCustomIdInfo, and a failure shows its message as a warning toast. The completion
 * callback hides the loading view.
 */
package com.quanorio.biz_archive.archive.details.customid

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.archive.CustomIdInfo
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_archive.net.BizArchiveNetworkProvider

class CustomIdPresenter(view: CustomIdView) : MvpRxPresenter<CustomIdView>() {
    init {
        // Attaching in init ties the presenter to one view from construction, so every later
        // callback can reach it.
        attachView(view)
    }

    /**
     * 获取客户编号
     */
    fun loadCustomId(teamAccountMapId: String) {
        view?.showLoadingView()
        val params: HashMap<String, Any> = HashMap()
        params["team_account_map_id"] = teamAccountMapId
        // onSubscribe runs the request through ApiCallback, which routes results to the three
        // overrides below.
        onSubscribe(BizArchiveNetworkProvider.getNetwork().fetchCustomId(params), ApiCallback(object : NetCallBack<CustomIdInfo> {
            override fun onSuccess(response: CustomIdInfo) {
                handleCustomIdInfo(response)
            }
            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }

        }))
    }

    /**
     * 处理客户编号详情
     */
    private fun handleCustomIdInfo(response: CustomIdInfo) {
        view?.showCustomIdInfo(response)
    }


}
