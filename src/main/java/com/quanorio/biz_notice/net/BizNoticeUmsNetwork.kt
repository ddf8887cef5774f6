/*
 * Binds the same API interface to the UMS base URL and wraps the list, session-message, detail,
 * media and read-state calls. Most wrappers forward a map the caller has built. clearOneUnRead is
 * the only one that builds its own body, from a message id and the logged-in account.
 * NetworkProvider.getUmsNetwork hands out one shared instance.
 */
package com.quanorio.biz_notice.net

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_notice.bean.notice.AddMediaResult
import com.quanorio.biz_notice.bean.notice.NoticeDetail
import com.quanorio.biz_notice.bean.notice.NoticeListResult
import io.reactivex.Observable

/**
 *  UmsNetwork
 */
class BizNoticeUmsNetwork(context: Context) : AuthAbstractNetwork<BizNoticeApiService>(context) {
    override fun getBaseUrl(): String {
        // Falls back to the fixed URL when appConfig or its UMS_BASE_URL is null.
        return (AppConfigHelper.appConfig?.UMS_BASE_URL
            ?: "https://notice-api.example/") as String
    }

    override fun getApiServiceClass(): Class<BizNoticeApiService> {
        return BizNoticeApiService::class.java
    }

    /**
     * Resolved once through ARHelper when the instance is created. clearOneUnRead reads the
     * current account through it.
     */
    var userService: UserService? = ARHelper.getService("/user/login/service")

    // tokenService
    var tokenService: TokenService? = ARHelper.getService("/user/service/token")

    // 公告列表
    fun findNoticeList(request: HashMap<String, Any?>): Observable<NoticeListResult> =
        apiService.findNoticeList(request)

    // 公告消息
    fun getSessionMessages(request: HashMap<String, Any?>): Observable<NoticeListResult> =
        apiService.findSessionMessages(request)

    // 清除未读计数
    fun clearAllUnRead(request: HashMap<String, Any?>): Observable<Ok> = apiService.clearUnReadAllRequest(request)

    // 添加图片
    fun addMedias(request: HashMap<String, Any?>): Observable<AddMediaResult> =
        apiService.addMedias(request)

    // 公告详情
    fun getNoticeDetail(request: HashMap<String, Any?>)  = apiService.getNotice(request)

    // 清除one 未读计数
    fun clearOneUnRead(msgId: String): Observable<Ok> {
        // The single id is wrapped in a one-element list; for example, "m1" becomes ["m1"] under
        // message_ids.
        val requestMap =
            hashMapOf<String, Any?>("message_ids" to arrayListOf(msgId))
        // Null-safe calls mean that a missing user service or login leaves account_id null instead
        // of throwing.
        requestMap["account_id"] = userService?.getAccountLogin()?.accountId

        // This endpoint is the only one that also sends a Domain-Name header.
        return apiService.clearOneUnReadRequest(requestMap)
    }
}
