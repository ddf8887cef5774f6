/*
 * Gson fills the three fields from the annotated keys. Fields inherited from HttpError are read
 * from the same response, so one object carries either the tokens or the error.
 */
package com.quanorio.base_component.bean.bean

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * Response of quanorio.auth.token.refresh: the new token pair; expiredAt is in seconds, as a string.
 */
class TokenRefreshInfo : HttpError() {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("expired_at")
    var expiredAt: String? = null
}
