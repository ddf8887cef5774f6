/*
 * The client MessagePresenter uses for chat message calls: add chat, find session messages, add
 * media, mark read and get message. Each wrapper forwards the caller's map unchanged to the
 * BizChatApiService method of the same name through getApiService(). It returns that Observable
 * without subscribing; the presenter subscribes through onSubscribe. The host is UMS_BASE_URL from
 * the app config, with a built-in default as fallback.
 */
package com.quanorio.biz_chat.net

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.bean.bean.notice.Message
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_chat.bean.chat.AddChatResult
import com.quanorio.biz_chat.bean.chat.AddMediaResult
import com.quanorio.biz_chat.bean.chat.SessionMessageResult
import io.reactivex.Observable

class BizChatUmsNetwork(context: Context) :
    AuthAbstractNetwork<BizChatApiService>(context) {
    /**
     * Same fallback logic as BizChatNetwork.getBaseUrl but keyed on UMS_BASE_URL, so the two
     * clients can target different hosts.
     */
    override fun getBaseUrl(): String {
        var baseUrl: String = "https://ums-api.example/"
        val appConfig: AppConfig? = AppConfigHelper.getAppConfig()
        if (appConfig != null) {
            val configUmsBaseUrl = appConfig.UMS_BASE_URL
            if (configUmsBaseUrl != null) {
                baseUrl = configUmsBaseUrl
            }
        }
        return baseUrl
    }

    protected override fun getApiServiceClass(): Class<BizChatApiService> =
        BizChatApiService::class.java


    /**
     * The map's keys become the request body fields, so they must match what the command expects,
     * for example session_id, content and media_ids from sendMessage.
     */
    fun addChat(request: HashMap<String, Any?>): Observable<AddChatResult> {
        return (getApiService() as BizChatApiService).addChat(request)
    }

    fun findSessionMessage(request: HashMap<String, Any?>): Observable<SessionMessageResult> {
        return (getApiService() as BizChatApiService).findSessionMessage(request)
    }

    fun addMedias(request: HashMap<String, Any?>): Observable<AddMediaResult> {
        return (getApiService() as BizChatApiService).addMedias(request)
    }

    fun markRead(request: HashMap<String, Any?>): Observable<Ok> {
        return (getApiService() as BizChatApiService).markRead(request)
    }

    fun getMessage(request: HashMap<String, Any?>): Observable<Message> {
        return (getApiService() as BizChatApiService).getMessage(request)
    }

    companion object {
        private val TAG: String = BizChatUmsNetwork::class.java.getSimpleName()
    }

    var userService: UserService? = null
    var tokenService: TokenService? = null

    init {
        userService = ARHelper.getService("/user/login/service") as UserService?
        tokenService = ARHelper.getService("/user/service/token") as TokenService?
    }
}
