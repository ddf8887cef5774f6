/*
 * Fetches and submits power-of-attorney contract data for the sign-details screen and passes every
 * result to the view attached at construction. Each method builds a fresh parameter map and hands
 * the network call, wrapped in ApiCallback with a NetCallBack, to onSubscribe. The callbacks send
 * data, toasts and state resets back through the view. Every call except the team-list load shows
 * the loading view before the request and hides it in onCompleted. The view is always reached
 * through view?, so a callback that arrives with no view attached does nothing.
 */
package com.quanorio.biz_cost_agent.sign.details

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.agent.sign.AgentContractInfo
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.bean.bean.team.MyTeam
import com.quanorio.base_component.bean.bean.team.MyTeamList
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_cost_agent.R

/**
 * 代理权合同签署详情的Presenter
 */
class AgentSignDetailsPresenter constructor(view: AgentSignDetailsView) : MvpRxPresenter<AgentSignDetailsView>() {
    companion object {
        private val TAG = AgentSignDetailsPresenter::class.java.simpleName
    }

    /**
     * Attaches the view as soon as the presenter is built, so the view is in place before any load
     * or submit method runs.
     */
    init {
        attachView(view)
    }

    /**
     * 初始化收集银行卡的合同信息
     * @param teamID 团队id
     * @param targetId 目标id
     */
    fun loadBankCardContract(teamID: String, targetId: String) {
        // This loading view is matched by hideLoadingView in onCompleted below.
        view?.showLoadingView()
        val map = HashMap<String, Any>()
        // The request type is fixed, so this method only asks for the bank-card collection
        // contract; targetId and teamID go through unchanged.
        map["type"] = "collect_bank_card"
        map["target_id"] = targetId
        map["team_id"] = teamID
        onSubscribe(getNet().initAgentContractInfoRequest(map), ApiCallback(object : NetCallBack<AgentContractInfo> {
            override fun onSuccess(response: AgentContractInfo) {
                handleSuccess(response)
            }

            private fun handleSuccess(response: AgentContractInfo) {
                view?.showContractInfo(response)
            }

            // A failure here only shows the message, unlike loadContractInfo, which also tells the
            // view the load failed.
            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    //加载合同详情
    fun loadContractInfo(teamID: String, contractId: String) {
        view?.showLoadingView()
        val map = HashMap<String, Any>()
        map["_id"] = contractId
        map["team_id"] = teamID

        onSubscribe(getNet().getAgentContractInfoRequest(map), ApiCallback(object : NetCallBack<AgentContractInfo> {
            override fun onSuccess(response: AgentContractInfo) {
                handleSuccess(response)
            }

            private fun handleSuccess(response: AgentContractInfo) {
                view?.showContractInfo(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                // Lets the screen react to a failed detail load beyond the toast.
                view?.onContractLoadFailed()
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }

        }))

    }

    //加载团队列表
    fun loadTeamList(teamID: String) {
        // The initial capacity of 2 matches the two entries put below.
        val map = HashMap<String, Any>(2)
        // The meta is built from the fixed values 1 and Constants.PAGE_SIZE_MARX_VALUE and is sent
        // under the _meta key.
        val meta = FindMeta(1, Constants.PAGE_SIZE_MARX_VALUE)
        map["_meta"] = meta
        map["team_id"] = teamID
        onSubscribe(getNet().geTeamListRequest(map), ApiCallback(object : NetCallBack<MyTeamList> {
            override fun onSuccess(response: MyTeamList) {
                handleSuccess(response)
            }

            private fun handleSuccess(response: MyTeamList) {
                // A response with null data is treated as a failure, so showTeamList only ever
                // gets a non-null list.
                if (response.data == null) {
                    view?.showWaringToast("团队类列表请求失败")
                    return
                }
                val teams: List<MyTeam> = response.data!!
                view?.showTeamList(teams)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            // Nothing is hidden here because this request never shows the loading view.
            override fun onCompleted() {
            }

        }))
    }

    //提交负责人签名
    fun submitPrincipalImage(teamID: String, contractID: String, base64String: String) {
        view?.showLoadingView()
        val map = HashMap<String, Any>()
        map["_id"] = contractID
        map["team_id"] = teamID
        // The signature goes as a base64 string under "sign"; the keys match submitTrusteeImage,
        // and only the endpoint differs.
        map["sign"] = base64String
        onSubscribe(getNet().submitPrincipalImage(map), ApiCallback(object : NetCallBack<AgentContractInfo> {
            override fun onSuccess(response: AgentContractInfo) {

                handleSuccess(response)
            }

            private fun handleSuccess(response: AgentContractInfo) {
                // A response that arrives but has ok false is handled like a failure: the submit
                // state is reset and a failure toast is shown.
                if (!response.ok) {
                    view?.resetSubmitState()
                    view?.showWaringToast(R.string.submit_failure)
                    return
                }
                view?.showSubmitSuccess(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.resetSubmitState()
                // The code and message are joined with a space, so code 500 with "error" shows as
                // "500 error".
                view?.showWaringToast("$errorCode $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoadingView()

            }

        }))
    }

    //提交受托人签名
    fun submitTrusteeImage(teamID: String, contractID: String, base64String: String) {
        view?.showLoadingView()
        val map = HashMap<String, Any>()
        map["_id"] = contractID
        map["team_id"] = teamID
        map["sign"] = base64String
        onSubscribe(getNet().submitTrusteeImage(map), ApiCallback(object : NetCallBack<AgentContractInfo> {
            override fun onSuccess(response: AgentContractInfo) {
                handleSuccess(response)
            }

            private fun handleSuccess(response: AgentContractInfo) {
                // This matches the principal submit, except that here the toast comes before the
                // reset.
                if (!response.ok) {
                    view?.showWaringToast(R.string.submit_failure)
                    view?.resetSubmitState()
                    return
                }
                view?.showSubmitSuccess(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.resetSubmitState()
                view?.showWaringToast("$errorCode $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

}
