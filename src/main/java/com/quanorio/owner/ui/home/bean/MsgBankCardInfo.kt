/*
 * Gson model of one bank card entry: its bank details, the merchant it belongs to, and a flag for
 * a pending audit collect apply, which defaults to false.
 */
package com.quanorio.owner.ui.home.bean

import com.google.gson.annotations.SerializedName

data class MsgBankCardInfo(
    @SerializedName("bank_info")
    var bankInfo: MsgBankInfo?,

    @SerializedName("has_audit_collect_apply")
    var hasAuditCollectApply: Boolean = false,

    @SerializedName("merchant_info")
    var merchantInfo: MerchantInfo?


)
