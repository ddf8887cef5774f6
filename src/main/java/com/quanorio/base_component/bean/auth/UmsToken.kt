/*
 * Gson-mapped token with account identifiers, keys and an expiry string, plus a check that decides
 * whether it counts as expired.
 */
package com.quanorio.base_component.bean.auth

import com.google.gson.annotations.SerializedName
import com.lordebex.util.BossDateUtils

data class UmsToken(
        @SerializedName("access_token")
        var accessToken: String? = null,
        @SerializedName("app_id")
        var appId: String? = null,
        @SerializedName("account_id")
        var accountId: String? = null,
        @SerializedName("refresh_token")
        var refreshToken: String? = null,
        @SerializedName("access_key")
        var accessKey: String? = null,
        @SerializedName("secret_key")
        var secretKey: String? = null,
        @SerializedName("expired_at")
        var expiredAt:String? = null
){
        /**
         * Returns false only when at least 15 whole days remain; a missing expiry, or one that
         * formatDate turns into null or empty, counts as expired.
         */
        fun isExpired(): Boolean {
                if (expiredAt.isNullOrEmpty())
                        return true
                val date=BossDateUtils.formatDate(expiredAt,BossDateUtils.format_17)
                if (date.isNullOrEmpty())
                        return true
                val dex=BossDateUtils.getTimeChina(date,BossDateUtils.dateFormat_13) - System.currentTimeMillis()
                // Integer division truncates to whole days: 20 days left gives 20 and returns
                // false, 10 days gives true, and 12 hours or a past time gives 0 or less and
                // returns true.
                val number = (dex / (60 * 60 * 24 * 1000)).toInt()
                if (number > 0) {
                        if (number in 1..14) {
                                return true
                        }
                        return false
                }
                return true
        }
}
