/*
 * Wraps OwnerApiService for callers. It supplies AuthAbstractNetwork with the base URL and the
 * service interface, and each method passes its map through to the matching endpoint on the
 * inherited apiService. Order submission and order lookup first write the logged-in account id
 * into the map. That id comes from a UserService looked up through ARHelper when the instance is
 * built.
 */
package com.quanorio.base_component_owner.net.net_owner

import android.content.Context

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.archive.CustomIdInfo
import com.quanorio.base_component.bean.bean.mask.MaskOrderList
import com.quanorio.base_component.bean.bean.team.MyTeamList
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork

import io.reactivex.Observable

class OwnerNetwork(context: Context) : AuthAbstractNetwork<OwnerApiService>(context) {

    /**
     * Looked up once per instance; if it is null, both order methods fill account_id with an empty
     * string.
     */
    var userService: UserService? =
        ARHelper.getService("/user/login/service") as UserService?

    override fun getBaseUrl(): String =
        AppConfigHelper.getAppConfig()?.BASE_URL ?: "https://api.example/"

    /**
     * Tells the base class which Retrofit interface to use for apiService.
     */
    override fun getApiServiceClass(): Class<OwnerApiService> {
        return OwnerApiService::class.java
    }

    fun fetchCustomId(params: HashMap<String, Any>): Observable<CustomIdInfo> {
        return apiService.getCustomId(params)
    }

    /**
     * 发起预约
     */
    fun submitCreateMaskOrder(map: HashMap<String, Any>): Observable<Ok> {
        // Writes into the caller's own map, so a map such as {"page": 1} leaves as {"page": 1,
        // "account_id": <id>}, and a map reused for a later call still carries that key.
        map["account_id"] = userService?.getAccountLogin()?.accountId ?: ""
        return apiService.submitCreateMaskOrder(map)
    }

    fun getMyTeamList(map: HashMap<String, Any>): Observable<MyTeamList> {
        return apiService.getMyTeamListRequest(map)
    }

    /**
     * 获取 口罩订单（含 预约单）
     */
    fun findMaskOrders(body: HashMap<String, Any>): Observable<MaskOrderList> {
        // As in submitCreateMaskOrder, this mutates the passed body and sends "" when no account
        // is logged in.
        body["account_id"] = userService?.getAccountLogin()?.accountId ?: ""
        return apiService.maskOrderFind(body)
    }


    companion object {
        const val clientName = "okhttp"
    }
}
