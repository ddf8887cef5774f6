/*
 * Exposes the wallet endpoints through the authenticated network base class, which supplies the
 * inherited apiService typed by BizWalletApiService. Each public method passes its map unchanged
 * to the matching interface call. It returns that Observable without subscribing, so the caller
 * picks the threads and starts the request.
 */
package com.quanorio.biz_wallet.net

import android.content.Context

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.wechat.WechatBindResult
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_wallet.bill.BillBean
import com.quanorio.biz_wallet.bill.BillListResponse

import io.reactivex.Observable

import java.util.HashMap

class BizWalletNetwork(context: Context) : AuthAbstractNetwork<BizWalletApiService>(context) {

    companion object {
        private val TAG = BizWalletNetwork::class.java.simpleName
    }

    /**
     * The user service is looked up once per instance, at construction, through the router path
     * shown.
     */
    var userService: UserService? = ARHelper.getService<UserService>(
        "/user/login/service"
    ) as UserService

    override fun getBaseUrl(): String {
        // Uses the configured BASE_URL only when both the app config and that field are non-null;
        // otherwise it falls back to the fixed default host.
        return AppConfigHelper.appConfig?.BASE_URL ?: "https://api.backend.example/"
    }

    fun bindWechat(map: HashMap<String, Any?>): Observable<WechatBindResult> {
        return apiService.getWechatBindRequest(map)
    }

    fun withdrawWechat(map: HashMap<String, Any>): Observable<Ok> {
        return apiService.getWechatWithdrawRequest(map)
    }

    fun getWallBillingList(map: HashMap<String, Any>): Observable<BillListResponse> {
        return apiService.getWallBillingListRequest(map)
    }

    fun getBillDetail(map: HashMap<String, Any>): Observable<BillBean> {
        return apiService.getBillDetailRequest(map)
    }

    override fun getApiServiceClass(): Class<BizWalletApiService> {
        // Hands the base class the concrete interface class, since the generic type argument is
        // erased at runtime.
        return BizWalletApiService::class.java
    }
}
