/*
 * Maps a wallet JSON object onto nullable properties, so any key absent from the response stays
 * null rather than becoming zero.
 */
package com.quanorio.base_component.bean.bean

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

@Suppress("PropertyName")
class Wallet : HttpError() {
    @SerializedName("_id") var id: String? = null
    @SerializedName("owner_type") var ownerType: Int? = null
    /**
     * Money amounts are Ints, so Gson rejects a JSON value with a fractional part here.
     */
    @SerializedName("balance_money") var balanceMoney: Int? = null
    @SerializedName("frozen_money") var frozenMoney: Int? = null
    @SerializedName("free_money") var freeMoney: Int? = null
    @SerializedName("total_score") var totalScore: Int? = null
    /**
     * Timestamps stay as raw strings; no date parsing happens in this class.
     */
    @SerializedName("created_at") var createdAt: String? = null
    @SerializedName("updated_at") var updatedAt: String? = null


    override fun toString(): String {
        return "Wallet(id=$id, ownerType=$ownerType, balanceMoney=$balanceMoney, frozenMoney=$frozenMoney, freeMoney=$freeMoney, createdAt=$createdAt, updatedAt=$updatedAt)"
    }


}
