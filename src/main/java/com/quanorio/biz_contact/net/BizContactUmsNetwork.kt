/*
 * Second authenticated client, built on the same BizContactApiService interface but aimed at the
 * UMS base URL. It exposes only the chat binding and team member list calls, and each forwards the
 * caller's map unchanged. Because both clients share one interface, the host a call reaches
 * depends on which client's getApiService is used, not on the interface method.
 */
package com.quanorio.biz_contact.net

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_contact.bean.BindChatResult
import com.quanorio.biz_contact.bean.MemberListResult
import io.reactivex.Observable

class BizContactUmsNetwork(context: Context) : AuthAbstractNetwork<BizContactApiService>(context) {
    companion object {
        private val TAG = BizContactUmsNetwork::class.java.simpleName
    }

    /**
     * Resolved through ARHelper at construction, as in BizContactNetwork. Each is nullable if the
     * lookup yields nothing.
     */
    var userService: UserService? = ARHelper.getService("/user/login/service") as UserService?
    var tokenService: TokenService? = ARHelper.getService("/user/service/token") as TokenService?

    /**
     * UMS BASE_URL，未配置时使用默认地址
     */
    override fun getBaseUrl(): String {
        var baseUrl = "https://ums-api.example/"
        // Falls back to the fixed UMS default when either the config object or its UMS_BASE_URL is
        // null.
        val appConfig: AppConfig? = AppConfigHelper.appConfig
        val configUrl = appConfig?.UMS_BASE_URL
        if (configUrl != null) {
            baseUrl = configUrl
        }
        return baseUrl
    }

    /**
     * 绑定聊天
     */
    fun bindChat(request: HashMap<String, Any>): Observable<BindChatResult> {
        return getApiService().bindChat(request)
    }

    /**
     * 获取团队 成员 列表通讯录列表
     */
    fun findTeamMemberList(request: HashMap<String, Any>): Observable<MemberListResult> {
        return getApiService().findTeamMemberListRequest(request)
    }

    override fun getApiServiceClass(): Class<BizContactApiService> {
        return BizContactApiService::class.java
    }
}
