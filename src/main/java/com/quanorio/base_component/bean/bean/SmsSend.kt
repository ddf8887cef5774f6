/*
 * Extends Ok with a phone, a verify code, an integer expiry and a first-login flag, all mapped
 * from snake_case JSON keys.
 */
package com.quanorio.base_component.bean.bean

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
class SmsSend : Ok() {
    var phone: String? = null

    @SerializedName("verify_code") var verifyCode: String? = null

    @SerializedName("expired_at") var expiredAt: Int = 0

    @SerializedName("is_first_login") var isFirstLogin: Boolean = false

    /**
     * Prints only this class's fields and leaves out the inherited ok flag.
     */
    override fun toString(): String {
        return "SmsSend(phone=$phone, verifyCode=$verifyCode, expiredAt=$expiredAt, isFirstLogin=$isFirstLogin)"
    }


}
