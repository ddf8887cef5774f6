/*
 * Gson response for the account's UMS access token, its key pair and the expiry text, with the
 * error fields of the HttpError base. isExpired is worked out from expiredAt on each read. An
 * object reloaded from stored JSON therefore gives an answer based on the current clock.
 */
package com.quanorio.base_component.bean.bean

import com.google.gson.annotations.SerializedName
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.bean.net.HttpError

/**
 * UMS access token of the account (quanorio.auth.token.get_ums_access_token), also kept as JSON in
 * preferences.
 */
class UmsAccessToken : HttpError() {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("account_id")
    var accountId: String? = null

    @SerializedName("access_key")
    var accessKey: String? = null

    @SerializedName("secret_key")
    var secretKey: String? = null

    @SerializedName("expired_at")
    var expiredAt: String? = null

    /**
     * Same rule as UmsToken.isExpired: true when expiredAt is missing or unparseable, already past,
     * or fewer than 15 whole days away. No backing field, so Gson neither reads nor writes it.
     */
    val isExpired: Boolean
        get() {
            if (expiredAt.isNullOrEmpty())
                return true
            // expiredAt is first reformatted with format_17, and a null or empty result counts as
            // expired.
            val date = BossDateUtils.formatDate(expiredAt, BossDateUtils.format_17)
            if (date.isNullOrEmpty())
                return true
            val dex = BossDateUtils.getTimeChina(date, BossDateUtils.dateFormat_13) - System.currentTimeMillis()
            // The Long milliseconds left are divided by one day and truncated toward zero. For
            // example, 20.7 days left gives 20 (not expired), 14.9 gives 14 (expired), and any
            // past moment gives zero or less.
            val number = (dex / (60 * 60 * 24 * 1000)).toInt()
            return number < 15
        }
}
