/*
 * Retrofit declaration of the ID card recognition call. Map entries become POST form fields, the
 * access token goes in the query string, and the parsed IdCardResult arrives through an
 * Observable.
 */
package com.quanorio.base_ocr.net

import com.quanorio.base_ocr.model.idcard.IdCardResult
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface BaiduOcrApiService {

    /**
     * 身份证识别
     */
    @POST("rest/2.0/ocr/v1/idcard")
    @FormUrlEncoded
    fun getBaiduApiIdCardRecognize(
        @FieldMap fieldMap: HashMap<String, Any>,
        @Query("access_token") accessToken: String
    ): Observable<IdCardResult>
}
