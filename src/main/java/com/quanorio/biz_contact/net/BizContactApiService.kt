/*
 * Retrofit interface in which every method POSTs a map body to the same /2.0 path. The server
 * operation is chosen only by the X-CMD header, so on the wire two methods differ just by that
 * header. Responses arrive as RxJava Observables of result beans.
 */
package com.quanorio.biz_contact.net

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.biz_contact.bean.AddressBookListResult
import com.quanorio.biz_contact.bean.BindChatResult
import com.quanorio.biz_contact.bean.MemberListResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BizContactApiService {

    @Headers("X-CMD: boss.ums.chat.bind")
    @POST("/2.0")
    fun bindChat(@Body request: HashMap<String, Any>): Observable<BindChatResult>

    @Headers("X-CMD: quanorio.message.address_book.find_wpp_address_book")
    @POST("/2.0")
    fun findTeamAddressBookListRequest(@Body request: HashMap<String, Any>): Observable<AddressBookListResult>

    //BOSS 获取团队成员列表
    @Headers("X-CMD: boss.ums.team.members", "Domain-Name: zalnotec")
    @POST("/2.0")
    fun findTeamMemberListRequest(@Body request: HashMap<String, Any>): Observable<MemberListResult>

    @Headers("X-CMD: quanorio.auth.auth.logout")
    @POST("/2.0")
    fun logout(@Body request: HashMap<String, Any>): Observable<Ok>
}
