/*
 * Loads one team's details for a TeamInfoView. loadTeamDetail shows the loading view, requests the
 * detail by id, then passes the result or the error message to the view. Hiding the loading view
 * is left to onCompleted.
 */
package com.quanorio.biz_team.team.info.presenter

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.team.TeamDetail
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.net.BizTeamNetworkHolder

class TeamInfoPresenter(view: TeamInfoView) : MvpRxPresenter<TeamInfoView>() {

    init {
        attachView(view)
    }

    fun loadTeamDetail(teamID: String) {
        view?.showLoadingView()
        val params = HashMap<String, Any>(1)
        // The team is looked up under the "_id" key, and the map is sized for this single entry.
        params["_id"] = teamID
        // onSubscribe runs the request through the ApiCallback adapter, and each view call is
        // null-safe on view.
        onSubscribe(BizTeamNetworkHolder.getBizTeamNetwork().getTeamDetailInfo(params), ApiCallback(object : NetCallBack<TeamDetail> {

            override fun onSuccess(response: TeamDetail) {
                view?.showTeamDetail(response)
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
