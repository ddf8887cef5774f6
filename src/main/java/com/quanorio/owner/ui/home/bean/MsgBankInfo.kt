/*
 * Holds one bank-account record as Gson reads it from JSON. Each property is bound to its
 * snake_case key through @SerializedName, and the key _id fills id. Every property is a nullable
 * var with no default, so a key missing from the JSON leaves its property null, and callers must
 * null-check before use.
 */
package com.quanorio.owner.ui.home.bean

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? or List<Any>? take whatever Gson builds for the raw JSON value, such as a
 * String, a Double for any number, a Boolean, a map or a list, so readers must check the runtime
 * type. Equality and copy cover every property.
 */
data class MsgBankInfo(
    @SerializedName("bank_branch") var bankBranch: String?,
    @SerializedName("bank_branch_name") var bankBranchName: String?,
    @SerializedName("bank_card_back_asset_id") var bankCardBackAssetId: Any?,
    @SerializedName("bank_card_front") var bankCardFront: String?,
    @SerializedName("bank_card_front_asset_id") var bankCardFrontAssetId: Any?,
    @SerializedName("bank_card_storage_type") var bankCardStorageType: Int?,
    @SerializedName("bank_location") var bankLocation: List<String>?,
    @SerializedName("card_holder_bank_card_no") var cardHolderBankCardNo: String?,
    @SerializedName("card_holder_name") var cardHolderName: String?,
    @SerializedName("collect_id_card_back_asset_id") var collectIdCardBackAssetId: Any?,
    @SerializedName("collect_id_card_front_asset_id") var collectIdCardFrontAssetId: Any?,
    @SerializedName("collect_id_card_no") var collectIdCardNo: Any?,
    @SerializedName("collect_mandate_id") var collectMandateId: Any?,
    @SerializedName("collect_phone") var collectPhone: Any?,
    @SerializedName("collect_protocol_asset_ids") var collectProtocolAssetIds: List<Any>?,
    @SerializedName("collect_provement_asset_ids") var collectProvementAssetIds: List<Any>?,
    @SerializedName("collect_sex") var collectSex: Any?,
    @SerializedName("created_at") var createdAt: String?,
    @SerializedName("creator_id") var creatorId: Any?,
    @SerializedName("end_date") var endDate: Any?,
    @SerializedName("expired_at") var expiredAt: Any?,
    @SerializedName("from_date") var fromDate: Any?,
    @SerializedName("_id") var id: String?,
    @SerializedName("operator_id") var operatorId: Any?,
    @SerializedName("payment_type") var paymentType: Int?,
    @SerializedName("profile_type") var profileType: Int?,
    @SerializedName("staff_id") var staffId: String?,
    @SerializedName("state") var state: Int?,
    @SerializedName("updated_at") var updatedAt: String?
)
