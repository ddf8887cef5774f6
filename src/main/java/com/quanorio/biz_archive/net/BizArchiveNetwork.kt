/*
 * Authenticated network client for the archive module. It gives AuthAbstractNetwork the base URL
 * and the BizArchiveApiService class to build from. Each fetch method passes its parameter map
 * unchanged to the matching service call and returns the Observable without subscribing, so the
 * caller decides when the request runs. User and token services are looked up by route path when
 * an instance is constructed.
 */
package com.quanorio.biz_archive.net

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.agent.AgentListResponse
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo
import com.quanorio.base_component.bean.bean.archive.CustomIdInfo
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import io.reactivex.Observable

class BizArchiveNetwork(context: Context) : AuthAbstractNetwork<BizArchiveApiService>(context) {

    /**
     * The casts are to nullable types, so a lookup that returns null leaves the field null instead
     * of throwing.
     */
    var userService: UserService? = ARHelper.getService("/user/login/service") as UserService?
    var tokenService: TokenService? = ARHelper.getService("/user/service/token") as TokenService?


    companion object {
        private val TAG = BizArchiveNetwork::class.java.simpleName
    }

    /**
     * The config's BASE_URL is used only when both the config and that value are non-null;
     * otherwise the fixed default host is returned.
     */
    override fun getBaseUrl(): String {
        val appConfig = AppConfigHelper.getAppConfig()
        var base = "https://api.service.example/"
        if (appConfig != null) {
            val baseUrl = appConfig.BASE_URL
            if (baseUrl != null) {
                base = baseUrl
            }
        }
        return base
    }

    /**
     * The base class uses this class object to create the Retrofit service that getApiService
     * returns.
     */
    override fun getApiServiceClass(): Class<BizArchiveApiService> {
        return BizArchiveApiService::class.java
    }

    fun fetchInvitationStaffInfo(params: HashMap<String, Any>): Observable<ArchiveInfo> {
        return getApiService().getInvitationStaffInfo(params)
    }

    fun fetchIndividualState(params: HashMap<String, Any>): Observable<IndividualStateResult> {
        return getApiService().getIndividualStateRequest(params)
    }

    fun fetchAgentApplyList(params: HashMap<String, Any>): Observable<AgentListResponse> {
        return getApiService().getAgentApplyListRequest(params)
    }

    /**
     * CustomIdPresenter.loadCustomId calls this with a map holding a team_account_map_id entry.
     */
    fun fetchCustomId(params: HashMap<String, Any>): Observable<CustomIdInfo> {
        return getApiService().getCustomId(params)
    }

    fun fetchCreateStaff(request: HashMap<String, Any>): Observable<Ok> {
        return getApiService().getCreateStaffRequest(request)
    }
}
