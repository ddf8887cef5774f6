/*
 * Declares the Retrofit endpoints that both upload networks bind to. There is one multipart upload
 * to the root path and three JSON calls to the same /2.0 path.
 */
package com.quanorio.base_upload.net

import com.quanorio.base_upload.result.QiniuUploadToken2
import com.quanorio.base_upload.result.S3Result2

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface BaseUploadApiService {

    @Multipart
    @POST("/")
    fun uploadProduct(@Part parts: List<MultipartBody.Part>): Observable<ResponseBody>

    /**
     * These three calls share one path, so only the X-CMD header tells the server which command to
     * run. The default and proxy S3 calls differ in nothing but that header value.
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.tool.tool.get_s3_policy")
    fun getDefaultS3Data(@Body request: HashMap<String, Any>): Observable<S3Result2>

    @POST("/2.0")
    @Headers("X-CMD: quanorio_boss.tool.tool.get_s3_policy")
    fun getProxyS3Data(@Body request: HashMap<String, Any>): Observable<S3Result2>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.tool.tool.get_qiniu_token")
    fun getQiNiuToken(@Body request: HashMap<String, Any>): Observable<QiniuUploadToken2>

}
