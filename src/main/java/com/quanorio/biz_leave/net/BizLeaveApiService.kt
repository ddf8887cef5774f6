/*
 * Declares the Retrofit endpoints for leave orders: create, find, get one, close, approve, report
 * back, approve a report back, list leave types and list track logs. Every call posts to the same
 * path "/2.0", and the X-CMD header alone picks the remote operation, so a wrong header string
 * reaches the wrong command with no compile-time error. Request bodies are open string-to-any
 * maps, so key names and value types are checked only by the server. Each call returns an RxJava
 * Observable that sends nothing until it is subscribed; operations that change state return Ok.
 */
package com.quanorio.biz_leave.net

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.biz_leave.model.LeaveDetail
import com.quanorio.biz_leave.model.LeaveDetailResponse
import com.quanorio.biz_leave.model.LeaveTypeResponse
import com.quanorio.biz_leave.model.OperateLogResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * To add an endpoint, keep the "/2.0" path and give it a new X-CMD value. BizLeaveNetwork has one
 * forwarding method for each of these nine calls, so a new call also needs a matching method
 * there.
 */
interface BizLeaveApiService {

    //获取请假订单列表 quanorio.attendance.leave_order.find
    @Headers("X-CMD: quanorio.attendance.leave_order.find")
    @POST("/2.0")
    fun leaveOrderFindRequest(@Body requestMap: HashMap<String, Any>): Observable<LeaveDetailResponse>

    //关闭请假订单 quanorio.attendance.leave_order.close
    @Headers("X-CMD: quanorio.attendance.leave_order.close")
    @POST("/2.0")
    fun leaveOrderCloseRequest(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    //汇报请假订单 quanorio.attendance.leave_order.report_back
    @Headers("X-CMD: quanorio.attendance.leave_order.report_back")
    @POST("/2.0")
    fun leaveOrderReportBackRequest(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    //获取请假订单详情 quanorio.attendance.leave_order.get
    @Headers("X-CMD: quanorio.attendance.leave_order.get")
    @POST("/2.0")
    fun leaveDetailRequest(@Body requestMap: HashMap<String, Any>): Observable<LeaveDetail>

    //获取请假操作日志 quanorio.attendance.leave_order_track_log.find
    @Headers("X-CMD: quanorio.attendance.leave_order_track_log.find")
    @POST("/2.0")
    fun leaveTrackLogListRequest(@Body requestMap: HashMap<String, Any>): Observable<OperateLogResponse>

    //请假类型列表 quanorio.attendance.leave_order.leave_type_list
    @Headers("X-CMD: quanorio.attendance.leave_order.leave_type_list")
    @POST("/2.0")
    fun leaveTypeListRequest(): Observable<LeaveTypeResponse>

    //创建请假 quanorio.attendance.leave_order.create
    @Headers("X-CMD: quanorio.attendance.leave_order.create")
    @POST("/2.0")
    fun leaveOrderCreateRequest(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    //审核请假订单汇报 quanorio.attendance.leave_order.approve_report_back
    @Headers("X-CMD: quanorio.attendance.leave_order.approve_report_back")
    @POST("/2.0")
    fun leaveOrderReportBackForManageRequest(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    //审核请假订单 quanorio.attendance.leave_order.approve
    @Headers("X-CMD: quanorio.attendance.leave_order.approve")
    @POST("/2.0")
    fun leaveOrderApproveRequest(@Body requestMap: HashMap<String, Any>): Observable<Ok>

}
