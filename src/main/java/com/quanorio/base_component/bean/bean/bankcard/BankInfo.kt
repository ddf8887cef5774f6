/*
 * Gson model of a stored bank card record with card images, holder and collector details, branch
 * and location, protocol and proof files, timestamps, state and the staff, creator and operator
 * ids. Every field is nullable and starts as null, so any key missing from the JSON stays null.
 * The card front and back, protocol and proof each come twice: once under a plain key and once
 * under a key ending in _url. Timestamps and state are kept as raw strings and are not parsed
 * here.
 */
package com.quanorio.base_component.bean.bean.bankcard

import com.google.gson.annotations.SerializedName

class BankInfo {

    /**
     * Filled from the JSON key _id.
     */
    @SerializedName("_id")
    var bankId: String? = null
    @SerializedName("bank_card_front")
    var bankCardFront: String? = null
    @SerializedName("bank_card_back")
    var bankCardBack: String? = null
    @SerializedName("collect_id_card_no")
    var collectIdCardNo: String? = null
    @SerializedName("collect_phone")
    var collectPhone: String? = null
    /**
     * 性别
     */
    @SerializedName("collect_sex")
    var collectSex: String? = null
    /**
     * 支付方式
     */
    @SerializedName("payment_type")
    var paymentType: Int? = null
    @SerializedName("bank_branch")
    var bankBranch: String? = null
    @SerializedName("bank_branch_name")
    var bankBranchName: String? = null
    @SerializedName("card_holder_bank_card_no")
    var cardHolderBankCardNo: String? = null
    @SerializedName("card_holder_name")
    var cardHolderName: String? = null
    @SerializedName("staff_id")
    var staffId: String? = null
    @SerializedName("bank_card_front_url")
    var bankCardFrontUrl: String? = null
    @SerializedName("bank_card_back_url")
    var bankCardBackUrl: String? = null
    /**
     * The key bank_location holds a list of strings rather than a single value.
     */
    @SerializedName("bank_location")
    var bankLocationList: List<String>? = null
    @SerializedName("collect_protocol")
    var collectProtocol: List<String>? = null
    @SerializedName("collect_provement")
    var collectProvement: List<String>? = null
    /**
     * Matches collectProtocol by name; nothing here keeps the two lists the same length or order.
     */
    @SerializedName("collect_protocol_url")
    var collectProtocolUrl: List<String>? =null
    @SerializedName("collect_provement_url")
    var collectProvementUrl: List<String>? = null

    /**
     * 绑卡时间
     */
    @SerializedName("created_at")
    var createdAt: String? = null
    /**
     * 更新时间
     */
    @SerializedName("updated_at")
    var updatedAt: String? = null
    /**
     * 有效时间
     */
    @SerializedName("expired_at")
    var expiredAt: String? = null
    /**
     * 创建人的id
     */
    @SerializedName("creator_id")
    var creatorId: String? = null
    /**
     * 银行卡状态
     */
    @SerializedName("state")
    var state: String? = null
    /**
     * Unlike creatorId, this field has no comment giving its meaning.
     */
    @SerializedName("operator_id")
    var operatorId: String? = null

}
