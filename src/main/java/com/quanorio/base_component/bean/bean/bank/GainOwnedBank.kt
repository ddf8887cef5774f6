/*
 * Gson model of a reply that extends HttpError with a bank name, a validated flag, card type, key,
 * stat and a list of GainOwnedBankMessage entries. All fields except the flag are nullable and
 * start as null.
 */
package com.quanorio.base_component.bean.bean.bank

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class GainOwnedBank : HttpError() {
    @SerializedName("bank")
    var bank: String? = null
    /**
     * Starts as false, so a reply without the validated key reads as not validated.
     */
    @SerializedName("validated")
    var isValidated: Boolean = false

    @SerializedName("cardType")
    var cardType: String? = null

    @SerializedName("key")
    var key: String? = null

    @SerializedName("stat")
    var stat: String? = null

    @SerializedName("messages")
    var messages: List<GainOwnedBankMessage>? = null

    /**
     * Prints only the fields declared here, not those inherited from HttpError.
     */
    override fun toString(): String {
        return "GainOwnedBank(bank=$bank, isValidated=$isValidated, cardType=$cardType, key=$key, stat=$stat, messages=$messages)"
    }


}
