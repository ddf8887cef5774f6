/*
 * A single POST to "/2.0" whose X-CMD header names the command; it sends no body and emits a
 * YunSchool.
 */
package com.quanorio.biz_study.net

import com.quanorio.base_component.bean.bean.yunschool.YunSchool
import io.reactivex.Observable
import retrofit2.http.Headers
import retrofit2.http.POST

interface BizStudyApiService {

    @POST("/2.0")
    @Headers("X-CMD: quanorio.study.study_login.get_h5_url")
    fun getYunSchoolUrlRequest(): Observable<YunSchool>
}
