/*
 * Requests a data-hub web address for the current team and passes it to the attached view to open.
 * The view is attached once at construction. Each load shows the loading view and builds request
 * parameters that depend on whether this is the boss app. It then subscribes to the network call,
 * opens or warns depending on the result, and hides the loading view when the callback reports
 * completion.
 */
package com.quanorio.biz_data_compass.compass.mvp

import android.text.TextUtils
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Url
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_data_compass.R
import com.quanorio.biz_setting.net.BizDataHubNetworkHolder
import java.util.HashMap

class KanbanUrlPresenter(view: KanbanUrlView) :
    MvpRxPresenter<KanbanUrlView>() {

    init {
        attachView(view)
    }

    /**
     * Boss-app entry point: only the team account map ID matters, so team and merchant are passed
     * blank.
     */
    fun loadUrl(teamAccountMapID: String) {
        loadUrlForTeam(teamAccountMapID, "", "")
    }

    /**
     * Non-boss entry point: passes an empty team account map ID, which the non-boss branch never
     * reads.
     */
    fun loadUrlForTeam(teamId: String?, merchantId: String?) {
        loadUrlForTeam("", teamId, merchantId)
    }

    /**
     * The boss app asks for the worker kanban by team account map,
     * other apps for the owner app center by team and merchant.
     */
    fun loadUrlForTeam(
        teamAccountMapID: String,
        teamId: String?,
        merchantId: String?
    ) {
        view?.showLoadingView()
        // The capacity is only a hint; either branch puts in at most three entries.
        val params = HashMap<String, Any>(5)
        if (AppConfigHelper.isBossApp()) {
            params["team_account_map_id"] = teamAccountMapID
            params["domain"] = "worker-kanban"
        } else {
            // Null or empty IDs are left out of the request rather than sent blank, so teamId "12"
            // with a null merchantId sends only team_id and domain; the !! holds because isEmpty
            // is true for null.
            if (!TextUtils.isEmpty(teamId)) {
                params["team_id"] = teamId!!
            }
            if (!TextUtils.isEmpty(merchantId)) {
                params["merchant_id"] = merchantId!!
            }
            params["domain"] = "owner-app-center"
        }
        onSubscribe(
            BizDataHubNetworkHolder.getBizDataHubNetwork()
                .getDataHubUrl(params),
            ApiCallback(object : NetCallBack<Url> {
                override fun onSuccess(response: Url) {
                    handleUrlResponse(response)
                }

                fun handleUrlResponse(response: Url) {
                    // A successful response with an empty or null url is treated as a failure,
                    // showing the generic warning instead of opening anything.
                    if (TextUtils.isEmpty(response.url)) {
                        view?.showWaringToast(R.string.get_info_failure)
                        return
                    }
                    view?.openUrl(response.url)
                }

                // The server's message is shown as it is; errorCode is not used.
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
