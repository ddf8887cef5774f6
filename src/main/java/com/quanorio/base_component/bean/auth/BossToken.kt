/*
 * Gson-mapped token pair with its expiry and config; accessKey and secretKey have no
 * SerializedName, so Gson matches them by field name.
 */
package com.quanorio.base_component.bean.auth

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.hide.config.Config

data class BossToken(
        @SerializedName("access_token")
        var accessToken: String? = null,
        @SerializedName("refresh_token")
        var refreshToken: String? = null,
        @SerializedName("expired_at")
        var expiredAt:String? = null,
        @SerializedName("config")
        var config: Config? = null,
        var accessKey: String? = null,
        var secretKey: String? = null
)
