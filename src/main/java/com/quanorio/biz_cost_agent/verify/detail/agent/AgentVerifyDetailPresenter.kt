/*
 * Drives the agent verification detail screen. Each public method shows the loading view, builds a
 * request map keyed by team_id and _id, and subscribes to a network call through onSubscribe. The
 * result goes to the attached AgentVerifyDetailView: success calls the view method for that
 * request, a failure becomes a warning toast, and onCompleted hides the loading view.
 */
package com.quanorio.biz_cost_agent.verify.detail.agent

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.agent.CostAgentDetailsResponse
import com.quanorio.base_component.bean.bean.agent.sign.AgentContractInfo
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack

import java.util.HashMap

class AgentVerifyDetailPresenter(view: AgentVerifyDetailView) : MvpRxPresenter<AgentVerifyDetailView>() {

    /**
     * The view is attached in the constructor so every method can reach it through view, and each
     * call uses view?. so nothing is invoked when view is null.
     */
    init {
        attachView(view)
    }

    /**
     * Fetches one agent record. A null teamId or id is sent as an empty string rather than leaving
     * the key out, so both keys are always in the request.
     */
    fun loadDetail(teamId: String?, id: String?) {
        view?.showLoadingView()

        // The argument is only an initial capacity; the map ends up holding two entries.
        val map: HashMap<String, Any> = HashMap(5)
        map["team_id"] = teamId ?: ""
        map["_id"] = id ?: ""
        onSubscribe(getNet().getCostAgentDetailsRequest(map), ApiCallback(object : NetCallBack<CostAgentDetailsResponse> {
            override fun onSuccess(response: CostAgentDetailsResponse) {
                view?.showDetail(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // The error text is shown with a single leading space, while loadContractInfo
                // shows errMsg as it is.
                view?.showWaringToast(" " + errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    /**
     * Rejects the agent, passing note through unchanged. Both this and agreeAgent end in
     * onOperationSuccess on success, so that callback alone does not tell the view which operation
     * finished.
     */
    fun rejectAgent(teamId: String?, id: String?, note: String) {
        view?.showLoadingView()

        val map: HashMap<String, Any> = HashMap(4)
        map["team_id"] = teamId ?: ""
        map["_id"] = id ?: ""
        map["note"] = note
        onSubscribe(getNet().rejectAgent(map), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                view?.onOperationSuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(" " + errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    /**
     * Sends the same request shape as rejectAgent, minus the note entry.
     */
    fun agreeAgent(teamId: String?, id: String?) {
        view?.showLoadingView()

        val map: HashMap<String, Any> = HashMap(4)
        map["team_id"] = teamId ?: ""
        map["_id"] = id ?: ""
        onSubscribe(getNet().agreeAgent(map), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                view?.onOperationSuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(" " + errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    /**
     * 获取代办合同数据
     */
    fun loadContractInfo(teamID: String, contractId: String) {
        view?.showLoadingView()
        // Both parameters are non-null here, so no empty-string fallback is needed, and _id
        // carries the contract id rather than the agent record id.
        val map: HashMap<String, Any> = HashMap()
        map["_id"] = contractId
        map["team_id"] = teamID
        onSubscribe(getNet().getAgentContractInfoRequest(map), ApiCallback(object : NetCallBack<AgentContractInfo> {
            override fun onSuccess(response: AgentContractInfo) {
                view?.showContractInfo(response)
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
