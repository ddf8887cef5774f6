/*
 * Declares Retrofit calls that all POST to the same "/2.0" path, where the X-CMD header selects
 * the server command; each returns an RxJava Observable of the parsed response.
 */
package com.jay.biz_personal_education.net

import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggestList
import com.quanorio.base_component.bean.bean.Ok

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BizPersonalEducationApiService {

    @POST("/2.0")
    @Headers("X-CMD: quanorio.auth.auth.logout")
    fun logout(@Body request: HashMap<String, Any?>): Observable<Ok>

    @POST("/2.0")
    @Headers("X-CMD: quanorio_boss.private_coach.coach_suggests.find")
    fun findCoachSuggest(@Body request: HashMap<String, Any>): Observable<CoachSuggestList>


}
