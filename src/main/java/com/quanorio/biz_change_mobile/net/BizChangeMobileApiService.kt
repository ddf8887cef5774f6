/*
 * Retrofit interface for the gateway's two calls. Both POST to the same "/2.0" path, take a map as
 * the request body and differ only in the X-CMD header that selects the remote command. Each
 * returns an RxJava Observable that does nothing until subscribed.
 */
package com.quanorio.biz_change_mobile.net

import com.quanorio.base_component.bean.bean.SmsSend
import com.quanorio.base_component.bean.bean.change.CheckAccountLogin
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BizChangeMobileApiService {

        @POST("/2.0")
        @Headers("X-CMD: quanorio.auth.auth.send_verify_code")
        fun sendSms(@Body map : HashMap<String, Any>):  Observable<SmsSend>

        @POST("/2.0")
        @Headers("X-CMD: quanorio.account.account.get_account_info")
        fun getCheckAccountInfo(@Body map : HashMap<String, Any>):  Observable<CheckAccountLogin>

}
