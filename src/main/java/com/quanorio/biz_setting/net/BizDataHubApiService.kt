/*
 * Retrofit endpoint that asks for the data hub address: a POST to /2.0, with the operation named
 * by the X-CMD header and the map sent as the body.
 */
package com.quanorio.biz_setting.net

import com.quanorio.base_component.bean.bean.Url

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BizDataHubApiService {

    /**
     * 获取数据中台地址
     */
    @Headers("X-CMD: quanorio.jump_to_datahub.jump_to_datahub.jump")
    @POST("/2.0")
    fun getDataHubUrlRequest(@Body body: HashMap<String, Any>): Observable<Url>

}
