/*
 * Declares the Retrofit endpoints used by the notice feature. Every call posts a body map to the
 * same path, "/2.0", and picks the server operation through its X-CMD header. Each call returns an
 * RxJava Observable of the parsed result. BizNoticeNetwork and BizNoticeUmsNetwork both build this
 * same interface against different base URLs, and each calls its own subset of it.
 */
package com.quanorio.biz_notice.net

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.QiniuUploadToken
import com.quanorio.biz_notice.bean.notice.AddMediaResult
import com.quanorio.biz_notice.bean.notice.NoticeDetail
import com.quanorio.biz_notice.bean.notice.NoticeListResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BizNoticeApiService {
    /**
     * Only addNotice and getQiNiuToken use quanorio.* commands, and BizNoticeNetwork wraps just
     * those two. BizNoticeUmsNetwork wraps all the boss.ums.* commands.
     */
    @Headers("X-CMD: quanorio.message.notice.add")
    @POST("/2.0")
    fun addNotice(@Body map: HashMap<String, Any?>): Observable<Ok>

    /**
     * This is the only endpoint whose body map is typed with non-null values.
     */
    @Headers("X-CMD: quanorio.tool.tool.get_qiniu_token")
    @POST("/2.0")
    fun getQiNiuToken(@Body map: HashMap<String, Any>): Observable<QiniuUploadToken>

    // 加入媒体资源
    @Headers("X-CMD: boss.ums.media.add")
    @POST("/2.0")
    fun addMedias(@Body map: HashMap<String, Any?>): Observable<AddMediaResult>

    // 公告列表  boss.ums.notice.find
    @Headers("X-CMD: boss.ums.notice.find")
    @POST("/2.0")
    fun findNoticeList(@Body map: HashMap<String, Any?>): Observable<NoticeListResult>

    // 公告消息
    @Headers("X-CMD: boss.ums.message.find_session_messages")
    @POST("/2.0")
    fun findSessionMessages(@Body map: HashMap<String, Any?>): Observable<NoticeListResult>

    // 公告详情
    @Headers("X-CMD: boss.ums.notice.get")
    @POST("/2.0")
    fun getNotice(@Body map: HashMap<String, Any?>): Observable<NoticeDetail>

    // 私信已读
    @Headers("X-CMD: boss.ums.message.vendor_mark_read","Domain-Name: zalnotec")
    @POST("/2.0")
    fun clearOneUnReadRequest(@Body map: HashMap<String, Any?>): Observable<Ok>

    // 全部已读
    @Headers("X-CMD: boss.ums.message.batch_mark_read")
    @POST("/2.0")
    fun clearUnReadAllRequest(@Body map: HashMap<String, Any?>): Observable<Ok>

}
