/*
 * Binds BizNoticeApiService to the app base URL and exposes the notice-creation and upload-token
 * calls. Both wrappers go through apiService, which is inherited from AuthAbstractNetwork.
 * NetworkProvider keeps a single shared instance of this class.
 */
package com.quanorio.biz_notice.net

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.QiniuUploadToken
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import io.reactivex.Observable

/**
 * 公告网络管理类
 */
class BizNoticeNetwork(context: Context) :
    AuthAbstractNetwork<BizNoticeApiService>(context) {

    companion object {
        private val TAG = BizNoticeNetwork::class.java.simpleName
    }

    /**
     * Falls back to the fixed URL when appConfig or its BASE_URL is null.
     */
    override fun getBaseUrl(): String {
        return (AppConfigHelper.appConfig?.BASE_URL
                ?: "https://app-api.example/") as String
    }

    override fun getApiServiceClass(): Class<BizNoticeApiService> {
        return BizNoticeApiService::class.java
    }

    // userService
    var userService: UserService? = ARHelper.getService("/user/login/service")

    // tokenService
    var tokenService: TokenService? = ARHelper.getService("/user/service/token")

    /**
     * Each wrapper passes the caller's map through unchanged, so the caller builds the whole
     * request body.
     */
    fun addNotice(request: HashMap<String, Any?>): Observable<Ok> =apiService.addNotice(request)

    fun getQiniuToken(request: HashMap<String, Any>): Observable<QiniuUploadToken> =
        apiService.getQiNiuToken(request)
}
