/*
 * Gives the leave module one authenticated entry point to its Retrofit service. It extends
 * AuthAbstractNetwork and supplies the service interface and base URL through overrides. Each
 * public method passes the caller's map unchanged to the matching BizLeaveApiService call and
 * returns the cold Observable, so subscribing and threading stay with the caller, such as a
 * presenter's onSubscribe. Instances are meant to be reached through BizLeaveNetworkHolder.
 */
package com.quanorio.biz_leave.net

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_leave.model.LeaveDetail
import com.quanorio.biz_leave.model.LeaveDetailResponse
import com.quanorio.biz_leave.model.LeaveTypeResponse
import com.quanorio.biz_leave.model.OperateLogResponse
import io.reactivex.Observable

/**
 * The context is handed straight to the authenticated base class.
 */
class BizLeaveNetwork(context: Context) : AuthAbstractNetwork<BizLeaveApiService>(context) {

    /**
     * Both services are looked up by route path once, when the network is built; if the lookup
     * returns another type, the cast throws during construction.
     */
    private val userService = ARHelper.getService<Any>("/user/login/service") as UserService
    private val tokenService = ARHelper.getService<Any>("/user/service/token") as TokenService

    companion object {
        private val TAG = BizLeaveNetwork::class.java.simpleName
    }

    override fun getBaseUrl(): String {

        // Falls back to the fixed URL when there is no app config or when its BASE_URL is null.
        return AppConfigHelper.getAppConfig()?.BASE_URL ?: "https://api.service.example/"

    }

    fun findLeaveOrders(requestMap: HashMap<String, Any>): Observable<LeaveDetailResponse> {
        // Plain pass-through: the map is neither copied nor checked, and the caller supplies the
        // filter keys.
        return apiService.leaveOrderFindRequest(requestMap)
    }

    fun closeLeaveOrder(requestMap: HashMap<String, Any>): Observable<Ok> {
        // Closing, reporting back, creating and approving all return Ok, which only tells success
        // from failure.
        return apiService.leaveOrderCloseRequest(requestMap)
    }

    fun reportBackLeaveOrder(requestMap: HashMap<String, Any>): Observable<Ok> {
        return apiService.leaveOrderReportBackRequest(requestMap)
    }

    fun getLeaveDetail(requestMap: HashMap<String, Any>): Observable<LeaveDetail> {
        // LeaveDetailPresenter fills this map with "leave_order_id" only.
        return apiService.leaveDetailRequest(requestMap)
    }

    fun getTrackLogList(requestMap: HashMap<String, Any>): Observable<OperateLogResponse> {
        // Used by LeaveDetailPresenter with the same "leave_order_id" map as the detail request.
        return apiService.leaveTrackLogListRequest(requestMap)
    }

    fun getLeaveTypeList(): Observable<LeaveTypeResponse> {
        // No arguments, because the matching endpoint sends no request body.
        return apiService.leaveTypeListRequest()
    }

    fun createLeaveOrder(requestMap: HashMap<String, Any>): Observable<Ok> {
        return apiService.leaveOrderCreateRequest(requestMap)
    }

    fun reportBackForManage(requestMap: HashMap<String, Any>): Observable<Ok> {
        return apiService.leaveOrderReportBackForManageRequest(requestMap)
    }

    fun approveLeaveOrder(requestMap: HashMap<String, Any>): Observable<Ok> {
        return apiService.leaveOrderApproveRequest(requestMap)
    }

    override fun getApiServiceClass(): Class<BizLeaveApiService> {
        // Tells the base class which Retrofit interface to build as apiService.
        return BizLeaveApiService::class.java
    }

}
