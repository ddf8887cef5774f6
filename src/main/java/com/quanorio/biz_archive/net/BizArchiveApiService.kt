package com.quanorio.biz_archive.net

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.agent.AgentListResponse
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo
import com.quanorio.base_component.bean.bean.archive.CustomIdInfo
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit endpoints for the archive module. Every call POSTs a HashMap body to the same /2.0 path
 * and chooses the server operation through its X-CMD header, so a new endpoint needs a new header
 * value rather than a new URL. Each returns an RxJava Observable of its parsed response: invited
 * staff info, individual registration state, agent application list, new custom IDs, or the result
 * of creating a staff invitation.
 */
interface BizArchiveApiService {

    /**
     * 查询邀请的员工信息
     */
    @Headers("X-CMD: quanorio.team_invitation.team_invitation.get_staff_info")
    @POST("/2.0")
    fun getInvitationStaffInfo(@Body params: HashMap<String, Any>): Observable<ArchiveInfo>

    /**
     * 获取个体登记状态请求
     */
    @Headers("X-CMD: quanorio.individual_register.individual_register.get")
    @POST("/2.0")
    fun getIndividualStateRequest(@Body params: HashMap<String, Any>): Observable<IndividualStateResult>


    /**
     * 查询申请列表
     */
    @Headers("X-CMD: quanorio_boss.staff.collect_apply.find")
    @POST("/2.0")
    fun getAgentApplyListRequest(@Body params: HashMap<String, Any>): Observable<AgentListResponse>

    /**
     * 获取新客户编号
     */
    @Headers("X-CMD: quanorio.custom_map.custom_map.find_new_custom_ids")
    @POST("/2.0")
    fun getCustomId(@Body params: HashMap<String, Any>): Observable<CustomIdInfo>

    /**
     * 创建员工邀请
     */
    @Headers("X-CMD: quanorio.team_invitation.team_invitation.create_staff")
    @POST("/2.0")
    fun getCreateStaffRequest(@Body params: HashMap<String, Any>): Observable<Ok>
}
