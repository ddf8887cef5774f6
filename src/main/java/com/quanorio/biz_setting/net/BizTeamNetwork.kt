/*
 * Network client for team features: team detail, team application and its config, employee team
 * state, blacklist order state, invited teams and agent applications. Each method passes its map
 * unchanged to the matching ...Request method of the BizTeamApiService proxy from getApiService().
 * The base URL and the interface class are supplied through the AuthAbstractNetwork hooks. Get the
 * shared instance through BizTeamNetworkHolder.
 */
package com.quanorio.biz_setting.net

import android.content.Context

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.agent.AgentListResponse
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.bean.bean.team.TeamDetail
import com.quanorio.base_component.bean.bean.team.TeamList
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_team.team.model.BlackNameOrder2
import com.quanorio.biz_team.team.model.TeamConfigInfo
import com.quanorio.biz_team.team.net.BizTeamApiService

import io.reactivex.Observable

import java.util.HashMap

class BizTeamNetwork(context: Context) : AuthAbstractNetwork<BizTeamApiService>(context) {

    companion object {
        private val TAG = BizTeamNetwork::class.java.simpleName
    }
    /**
     * 用户信息Service
     */
    var userService = ARHelper.getService("/user/login/service") as UserService?

    override fun getBaseUrl(): String {
        // Falls back to a fixed default address when the app config or its BASE_URL is null.
        return AppConfigHelper.getAppConfig()?.BASE_URL?:"https://api.service.example/"
    }

    /**
     * 获取团队详情
     */
    fun getTeamDetailInfo(map:HashMap<String, Any>): Observable<TeamDetail> {
        // The team detail lookup sends whatever keys the caller puts in the map; nothing is added
        // here.
        return getApiService().getTeamDetailInfoRequest(map)
    }

    /**
     * 团队申请
     */
    fun applyTeam(map:HashMap<String, Any>):Observable<Ok> {
        return getApiService().getApplyTeamRequest(map)
    }

    /**
     * 获取申请组队的配置信息
     */
    fun getApplyTeamConfigInfo(map:HashMap<String, Any?>):Observable<TeamConfigInfo> {
        // Unlike the other methods, this map may hold null values, since its type is
        // HashMap<String, Any?>.
        return getApiService().getApplyTeamConfigInfoRequest(map)
    }

    /**
     * 获取员工组队状态
     */
    fun getIndividualStateResult(map:HashMap<String, Any>):Observable<IndividualStateResult> {
        return getApiService().getIndividualStateResultRequest(map)
    }

    /**
     * 获取黑名单订单状态
     */
    fun getBlackNameOrderStateResult(map:HashMap<String, Any>):Observable<BlackNameOrder2> {
        return getApiService().getBlackNameOrderStateResultRequest(map)
    }

    /**
     * 获取邀请的组队团队列表
     */
    fun getInvitationsTeamList(map:HashMap<String, Any>):Observable<TeamList> {
        return getApiService().getInvitationsTeamListRequest(map)
    }

    /**
     * 获取代理人申请列表
     */
    fun getAgentApplyList(map:HashMap<String, Any>):Observable<AgentListResponse> {
        return getApiService().getAgentApplyListRequest(map)
    }

    /**
     * Names the interface type that getApiService() returns for this client.
     */
    override fun getApiServiceClass(): Class<BizTeamApiService> {
        return BizTeamApiService::class.java
    }
}
