/*
 * Network client for the personal education coach suggestion query, built like the other clients
 * here. The base URL and API interface go to AuthAbstractNetwork, and findCoachSuggest forwards
 * its map to the service from getApiService(). The API interface and the result bean come from the
 * biz_personal_education package.
 */
package com.quanorio.biz_setting.net

import android.content.Context

import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggestList
import com.jay.biz_personal_education.net.BizPersonalEducationApiService
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork

import io.reactivex.Observable

import java.util.HashMap

class BizPersonalEducationNetwork(context: Context) : AuthAbstractNetwork<BizPersonalEducationApiService>(context) {

    companion object {
        private val TAG = BizPersonalEducationNetwork::class.java.simpleName
    }
    /**
     * 用户信息Service
     */
    var userService = ARHelper.getService("/user/login/service") as UserService?

    /**
     * Token Service
     */
    var tokenService = ARHelper.getService("/user/service/token") as TokenService?

    override fun getBaseUrl(): String {
        // Falls back to a fixed default address when the app config or its BASE_URL is null.
        return AppConfigHelper.getAppConfig()?.BASE_URL?:"https://api.service.example/"
    }

    /**
     * 查询教练建议
     */
    fun findCoachSuggest(request:HashMap<String, Any>): Observable<CoachSuggestList> {
        // Passes the request map through unchanged as the call's parameters.
        return getApiService().findCoachSuggest(request)
    }

    override fun getApiServiceClass(): Class<BizPersonalEducationApiService> {
        return BizPersonalEducationApiService::class.java
    }
}
