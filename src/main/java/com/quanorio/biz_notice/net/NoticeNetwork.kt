/*
 * Retrofit client for the notice endpoints. Both calls POST a HashMap body to the same /2.0 path,
 * and only the X-CMD header tells the server which command runs. The base class gets its host and
 * service interface from the two overrides and exposes apiService. getService builds one instance
 * on first use and returns that same service afterwards.
 */
package com.quanorio.biz_notice.net

import android.content.Context
import com.quanorio.base_component.app.BaseComponentApp
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_notice.bean.notice.NoticeListResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The business-registration review notices' calls to the chat server (UMS): a public account's notices, page by
 * page, and the account's session marked read.
 */
class NoticeNetwork(context: Context) : AuthAbstractNetwork<NoticeNetwork.NoticeService>(context) {

    interface NoticeService {
        @Headers("X-CMD: boss.ums.notice.find")
        @POST("/2.0")
        fun getNoticeList(@Body map: HashMap<String, Any>): Observable<NoticeListResult>

        @Headers("X-CMD: boss.ums.message.batch_mark_read")
        @POST("/2.0")
        fun submitNoticeSession(@Body map: HashMap<String, Any>): Observable<Ok>
    }

    /**
     * The fixed host applies when no app config is loaded or the config has no UMS_BASE_URL.
     */
    override fun getBaseUrl(): String = AppConfigHelper.appConfig?.UMS_BASE_URL ?: "https://notice-api.example/"

    override fun getApiServiceClass(): Class<NoticeService> = NoticeService::class.java

    companion object {
        private var network: NoticeNetwork? = null

        @JvmStatic
        @Synchronized
        fun getService(): NoticeService {
            // It is built on the application context, so the shared instance never holds an
            // Activity.
            if (network == null) {
                network = NoticeNetwork(BaseComponentApp.app.applicationContext)
            }
            return network!!.apiService
        }
    }
}
