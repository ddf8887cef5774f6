/*
 * Gson model of the login session: tokens, expiry and the server Config sent with them. Every
 * field is nullable, so keys missing from stored or received JSON simply stay null.
 */
package com.quanorio.base_component.bean.bean.login

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.hide.config.Config

/**
 * The login token kept by the app (JSON in preferences). expiredAt is in seconds, as a string.
 */
class TokenModel {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("expired_at")
    var expiredAt: String? = null

    @SerializedName("config")
    var config: Config? = null
}
