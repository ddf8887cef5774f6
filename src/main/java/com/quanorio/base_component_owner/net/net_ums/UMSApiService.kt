/*
 * Declares the Retrofit endpoints for the UMS client. The command calls all POST a map body to the
 * same "/2.0" path and differ only in their X-CMD header; each returns an RxJava Observable of its
 * parsed bean. The three repo-listing calls hit one GET path and differ only in their return type:
 * Flowable, Observable or a plain Call.
 */
package com.quanorio.base_component_owner.net.net_ums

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

interface UMSApiService {

    /**
     * Because the path starts with "/", Retrofit resolves it from the host root, so any path part
     * of the base URL is dropped.
     */
    @Headers("X-CMD: quanorio.facemask.facemask_order.create")
    @POST("/2.0")
    fun submitCreateMaskOrder(@Body req: HashMap<String, Any>): Observable<Ok>

    @Headers("X-CMD: quanorio.custom_map.custom_map.find_new_custom_ids")
    @POST("/2.0")
    fun getCustomId(@Body req: HashMap<String, Any>): Observable<CustomIdInfo>

    @Headers("X-CMD: quanorio.team.team.my_teams")
    @POST("/2.0")
    fun getMyTeamListRequest(@Body req: HashMap<String, Any>): Observable<MyTeamList>


    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path.
     */
    @GET("users/{user}/repos")
    fun listRepos(@Path("user") user: String): Flowable<List<GithubApiService.Repo>>

    @GET("users/{user}/repos")
    fun listRepos2(@Path("user") user: String): Observable<List<GithubApiService.Repo>>

    @GET("users/{user}/repos")
    fun listRepos3(@Path("user") user: String): Call<List<GithubApiService.Repo>>

    @Headers("X-CMD: quanorio.facemask.facemask_order.find")
    @POST("/2.0")
    fun maskOrderFind(@Body req: HashMap<String, Any>): Observable<MaskOrderList>

}
