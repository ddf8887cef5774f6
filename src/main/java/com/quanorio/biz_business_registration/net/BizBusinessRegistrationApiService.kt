/*
 * Declares the Retrofit calls of the registration flow, each returning an RxJava Observable of its
 * parsed result. Every call posts to the same /2.0 path, and only the X-CMD header picks the
 * server operation. The three calls that take a map send it as the request body, while the
 * sign-params call sends no body at all.
 */
package com.quanorio.biz_business_registration.net

import com.quanorio.base_component.bean.bean.individual.IndividualRegisterResult
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.biz_business_registration.a.AuthenticationResult
import com.quanorio.biz_business_registration.a.SignResult

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Adding a call here means a new X-CMD value on the /2.0 path, not a new URL.
 */
interface BizBusinessRegistrationApiService {

    /**
     * 获取签约参数
     */
    @Headers("X-CMD: quanorio.individual_register.tax_register.get_sign_params")
    @POST("/2.0")
    fun getSignRequest(): Observable<SignResult>

    /**
     * 客户注册信息
     */
    @Headers("X-CMD: quanorio.individual_register.individual_register.register_v2")
    @POST("/2.0")
    fun registerIndividualRequest(@Body map: HashMap<String, Any?>): Observable<IndividualRegisterResult>

    /**
     * 客户流程状态
     */
    @Headers("X-CMD: quanorio.individual_register.individual_register.get")
    @POST("/2.0")
    fun getIndividualStateResultRequest(@Body map: HashMap<String, Any?>): Observable<IndividualStateResult>

    /**
     * 开始注册流程
     */
    @Headers("X-CMD: quanorio.individual_register.tax_register.register")
    @POST("/2.0")
    fun getTaxRegisterRequest(@Body map: HashMap<String, Any?>): Observable<AuthenticationResult>
}
