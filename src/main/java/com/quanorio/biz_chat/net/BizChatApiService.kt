/*
 * Declares the Retrofit endpoints for chat. Every call is a POST to the same /2.0 path with the
 * map as the request body, and the X-CMD header picks the server-side command. All calls but
 * logout also carry a Domain-Name header. Each method returns an RxJava Observable of the typed
 * reply, and nothing is sent until that Observable is subscribed.
 */
package com.quanorio.biz_chat.net

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.notice.Message
import com.quanorio.base_component.bean.net.HttpError
import com.quanorio.biz_chat.bean.chat.AddChatResult
import com.quanorio.biz_chat.bean.chat.AddMediaResult
import com.quanorio.biz_contact.bean.BindChatResult
import com.quanorio.biz_chat.bean.chat.SessionMessageResult
import com.quanorio.owner.bean.chat.UnReadChatResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations; BizChatNetwork and
 * BizChatUmsNetwork both use it, each against its own base URL.
 */
interface BizChatApiService {

    /**
     * 新增消息
     */
    @Headers("X-CMD: boss.ums.chat.add", "Domain-Name: zalnotec")
    @POST("/2.0")
    fun addChat(
        @Body valueMap: HashMap<String, Any?>
    ): Observable<AddChatResult>

    /**
     * 绑定聊天
     */
    @Headers("X-CMD: boss.ums.chat.bind", "Domain-Name: zalnotec")
    @POST("/2.0")
    fun bindChat(
        @Body params:HashMap<String, Any?>
    ): Observable<BindChatResult>


    /**
     * 查询会话消息列表
     */
    @Headers("X-CMD: boss.ums.message.find_session_message", "Domain-Name: zalnotec")
    @POST("/2.0")
    fun findSessionMessage(
        @Body params: HashMap<String, Any?>
    ): Observable<SessionMessageResult>

    /**
     * 获取聊天会话信息
     */
    @Headers("X-CMD: boss.ums.chat.get_session_info", "Domain-Name: zalnotec")
    @POST("/2.0")
    fun getSessionInfo(
        @Body params: HashMap<String, Any?>
    ): Observable<HttpError>

    /**
     * 获取未读消息列表
     */
    @Headers("X-CMD: boss.ums.message.find_sessions", "Domain-Name: zalnotec")
    @POST("/2.0")
    fun findUnReadChatResult(
        @Body params:HashMap<String, Any?>
    ): Observable<UnReadChatResult>

    /**
     * 新增多媒体
     */
    @Headers("X-CMD: boss.ums.media.add", "Domain-Name: zalnotec")
    @POST("/2.0")
    fun addMedias(
        @Body params: HashMap<String, Any?>
    ): Observable<AddMediaResult>

    /**
     * Marks a session read up to a message; the reply is the shared Ok bean, so the caller checks
     * only its ok flag.
     */
    @Headers("X-CMD: boss.ums.message.mark_read", "Domain-Name: zalnotec")
    @POST("/2.0")
    fun markRead(
        @Body params:HashMap<String, Any?>
    ): Observable<Ok>

    /**
     * Fetches a single message; the body is parsed directly as Message rather than as a wrapper
     * result type.
     */
    @Headers("X-CMD: boss.ums.message.get", "Domain-Name: zalnotec")
    @POST("/2.0")
    fun getMessage(
        @Body params:HashMap<String, Any?>
    ): Observable<Message>

    /**
     * 退出账户
     */
    @Headers("X-CMD: quanorio.auth.auth.logout")
    @POST("/2.0")
    fun logout(
        @Body valueMap: HashMap<String, Any?>
    ): Observable<Ok>


}
