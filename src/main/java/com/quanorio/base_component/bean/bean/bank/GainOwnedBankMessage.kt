/*
 * One entry of GainOwnedBank.messages, pairing a name with its error codes, held as one string; it
 * also extends HttpError.
 */
package com.quanorio.base_component.bean.bean.bank

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class GainOwnedBankMessage : HttpError() {
    @SerializedName("errorCodes")
    var errorCodes: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Inherited HttpError fields are left out of this text.
     */
    override fun toString(): String {
        return "GainOwnedBankMessage(errorCodes=$errorCodes, name=$name)"
    }
}
