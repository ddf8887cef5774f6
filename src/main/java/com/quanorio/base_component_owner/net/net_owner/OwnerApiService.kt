/*
 * Declares the Retrofit endpoints that OwnerNetwork calls. Each business call POSTs a HashMap body
 * to the same path /2.0, and the X-CMD header selects the operation; the typed response comes back
 * as an RxJava Observable. The three listRepos variants GET a user's repositories and differ only
 * in their return wrapper: Flowable, Observable or Call.
 */
package com.quanorio.base_component_owner.net.net_owner

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.archive.CustomIdInfo
import com.quanorio.base_component.bean.bean.mask.MaskOrderList
import com.quanorio.base_component.bean.bean.team.MyTeamList
import com.quanorio.lib_base.base_lib.net.sample.GithubApiService

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface OwnerApiService {
    /**
     * The header value, not the path, picks the server operation, so a new endpoint needs its own
     * X-CMD value on the same /2.0 path.
     */
    @Headers("X-CMD: quanorio.team.team.my_teams")
    @POST("/2.0")
    fun getMyTeamListRequest(
        @Body map: HashMap<String, Any>
    ): Observable<MyTeamList>

    @Headers("X-CMD: quanorio.facemask.facemask_order.create")
    @POST("/2.0")
    fun submitCreateMaskOrder(
        @Body map: HashMap<String, Any>
    ): Observable<Ok>

    @Headers("X-CMD: quanorio.facemask.facemask_order.find")
    @POST("/2.0")
    fun maskOrderFind(@Body params: HashMap<String, Any>): Observable<MaskOrderList>

    @Headers("X-CMD: quanorio.custom_map.custom_map.find_new_custom_ids")
    @POST("/2.0")
    fun getCustomId(@Body params: HashMap<String, Any>): Observable<CustomIdInfo>


    /**
     * The user argument fills the {user} segment, so the request goes to users/<user>/repos
     * relative to the base URL.
     */
    @GET("users/{user}/repos")
    fun listRepos(@Path("user") user: String?): Flowable<List<GithubApiService.Repo?>?>?

    @GET("users/{user}/repos")
    fun listRepos2(@Path("user") user: String?): Observable<List<GithubApiService.Repo?>?>?

    /**
     * Retrofit 返回的Call是支持同步和异步网络请求的封装
     */
    @GET("users/{user}/repos")
    fun listRepos3(@Path("user") user: String?): Call<List<GithubApiService.Repo?>?>?
}
