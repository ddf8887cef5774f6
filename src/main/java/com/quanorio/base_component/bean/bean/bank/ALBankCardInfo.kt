/*
 * Holds a bank card's bank, number and type, read by Gson from the keys bank, card_num and
 * card_type; each may be null.
 */
package com.quanorio.base_component.bean.bean.bank

import com.google.gson.annotations.SerializedName

data class ALBankCardInfo(
        @SerializedName("bank")
        var bank: String?,
        @SerializedName("card_num")
        var cardNum: String?,
        @SerializedName("card_type")
        var cardType: String?
)
