/*
 * Declares the Retrofit calls for the team module. Every method POSTs its parameter map as the
 * body to the same "/2.0" path, and only the X-CMD header decides which backend command runs. Each
 * method returns an RxJava Observable of the typed response, so callers choose when to subscribe.
 * Method names are what callers use, and the header strings are what the server sees; the two must
 * stay paired when a call is added or renamed.
 */
package com.quanorio.biz_team.team.net

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.agent.AgentListResponse
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.bean.bean.team.MyTeamList
import com.quanorio.base_component.bean.bean.team.TeamDetail
import com.quanorio.base_component.bean.bean.team.TeamList
import com.quanorio.biz_team.team.model.BlackNameOrder2
import com.quanorio.biz_team.team.model.TeamConfigInfo

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BizTeamApiService {
    @Headers("X-CMD: quanorio_boss.staff.collect_apply.find")
    @POST("/2.0")
    fun getAgentApplyListRequest(@Body params: HashMap<String, Any>): Observable<AgentListResponse>

    @Headers("X-CMD: quanorio.team.team.my_teams")
    @POST("/2.0")
    fun getMyTeamListRequest(@Body params: HashMap<String, Any>): Observable<MyTeamList>

    @Headers("X-CMD: quanorio.team_invitation.team_invitation.my_invitations")
    @POST("/2.0")
    fun getInvitationsTeamListRequest(@Body params: HashMap<String, Any>): Observable<TeamList>

    @Headers("X-CMD: quanorio.team.team.get")
    @POST("/2.0")
    fun getTeamDetailInfoRequest(@Body params: HashMap<String, Any>): Observable<TeamDetail>

    @Headers("X-CMD: quanorio.team_invitation.team_invitation.join")
    @POST("/2.0")
    fun getApplyTeamRequest(@Body params: HashMap<String, Any>): Observable<Ok>

    @Headers("X-CMD: quanorio.individual_register.individual_register.get")
    @POST("/2.0")
    fun getIndividualStateResultRequest(@Body params: HashMap<String, Any>): Observable<IndividualStateResult>

    /**
     * This is the only call whose map may carry null values, so callers can send optional fields
     * unset.
     */
    @Headers("X-CMD: quanorio.team_invitation.team_invitation.apply")
    @POST("/2.0")
    fun getApplyTeamConfigInfoRequest(@Body params: HashMap<String, Any?>): Observable<TeamConfigInfo>

    @Headers("X-CMD: quanorio.staff.blacklist.check_id_card_no")
    @POST("/2.0")
    fun getBlackNameOrderStateResultRequest(@Body params: HashMap<String, Any>): Observable<BlackNameOrder2>
}
