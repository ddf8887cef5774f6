/*
 * Gson model for one wallet bill record, mapping snake_case JSON names such as wallet_id and
 * done_at onto Kotlin properties; it extends HttpError, so error fields from the same payload can
 * be read off it.
 */
package com.quanorio.biz_wallet.bill

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class BillBean: HttpError() {

    @SerializedName("_id")
    var id: String? = null

    @SerializedName("wallet_id")
    var walletId: String? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("sub_type")
    var subType: Int? = null

    /**
     * Declared as Int, so the amount is a whole number; every field is nullable and stays null
     * when its key is absent from the JSON.
     */
    @SerializedName("money")
    var money: Int? = null

    @SerializedName("state")
    var state: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("open_id")
    var openId: String? = null

    @SerializedName("transaction_id")
    var transactionId: String? = null

    @SerializedName("out_pay_time")
    var outPayTime: String? = null

    @SerializedName("note")
    var note: String? = null

    @SerializedName("done_at")
    var doneAt: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    override fun toString(): String {
        return "BillDetail(id=$id, walletId=$walletId, type=$type, subType=$subType, money=$money, state=$state, name=$name, openId=$openId, transactionId=$transactionId, outPayTime=$outPayTime, note=$note, doneAt=$doneAt, createdAt=$createdAt, updatedAt=$updatedAt)"
    }

}
