/*
 * Declares the Retrofit endpoints for reading and authenticating the account, face-recognition
 * registration, id-card change steps, the individual register state and a loan reservation call.
 * Every method posts to the same path, so the server picks the operation only from the X-CMD
 * header value. Each request body is a caller-built map, so the key names and required fields are
 * not checked at compile time. Each call returns an RxJava Observable of the converted response
 * type.
 */
package com.quanorio.biz_real_name.net

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.biz_real_name.bean.AccountLoginResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BizRealNameApiService {
    /**
     * The path is shared by all endpoints here; changing the header on one method redirects only
     * that call.
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.account.account.get")
    fun getAccountInfo(@Body requestMap: HashMap<String, Any>): Observable<AccountLogin>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.account.account.authenticate")
    fun updateAccountInfo(@Body requestMap: HashMap<String, Any>): Observable<AccountLoginResult>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.account.account.authentication_by_face_recongnition")
    fun checkFaceAndRegister(@Body requestMap: HashMap<String, Any>): Observable<AccountLoginResult>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.account.idcard_change.afresh_face_recognition")
    fun afreshFaceRecognition(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.account.idcard_change.find_latest")
    fun getIdcardChangeLastTask(@Body requestMap: HashMap<String, Any>): Observable<IdentityInfo>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.account.idcard_change.update_name")
    fun updateIdentityName(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.account.idcard_change.update_idcard_no")
    fun updateIdCardNumber(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.account.idcard_change.upload_available_idcard")
    fun uploadAvailableIdCard(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.account.idcard_change.invalid_temporary_idcard")
    fun invalidTemporaryIdCard(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.account.idcard_change.create")
    fun updateIdentityCreate(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    @POST("/2.0")
    @Headers("X-CMD: quanorio_boss.salary_loan.salary_loan_forward.loan_reservation")
    fun getReservationEnable(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    /**
     * BizRealNameNetwork exposes this call as getIndividualState, so the wrapper name differs from
     * the service name here.
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.individual_register.individual_register.get")
    fun getIndividualStateRequest(@Body requestMap: HashMap<String, Any>): Observable<IndividualStateResult>
}
