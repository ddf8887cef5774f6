/*
 * Holds one staff record parsed by Gson from JSON, with each property bound to a snake_case key
 * through @SerializedName. Because it extends HttpError, the same object also carries that class's
 * error fields, so one response type serves both success and failure parsing. Nested blocks such
 * as wallet, bank, contract and WeChat data are parsed into their own bean types. All properties
 * are mutable and most are nullable, so any key missing from the payload simply stays null.
 */
package com.quanorio.base_component.bean.bean.archive

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.MobileOpen
import com.quanorio.base_component.bean.bean.Wallet
import com.quanorio.base_component.bean.bean.bankcard.BankInfo
import com.quanorio.base_component.bean.bean.salary.BatchMobileOpen
import com.quanorio.base_component.bean.bean.sign.ContractInfo
import com.quanorio.base_component.bean.bean.wechat.WechatAccount
import com.quanorio.base_component.bean.net.HttpError

class StaffInfo : HttpError() {

    /**
     * The JSON key is _id, exposed under a clearer Kotlin name; if the key is absent, it stays
     * null.
     */
    @SerializedName("_id")
    var staffId: String? = null
    @SerializedName("access_token")
    var accessToken: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("nickname")
    var nickName: String? = null
    /**
     * Unlike signedDate, entryDate and expiredAt, this field and the idcard dates are Int, so a
     * non-numeric JSON value makes Gson parsing fail.
     */
    @SerializedName("born_in")
    var bornIn: Int? = null
    @SerializedName("national")
    var national: String? = null
    @SerializedName("sign_type")
    var signType: Int? = null
    @SerializedName("signed_date")
    var signedDate: String? = null
    @SerializedName("individual_type")
    var individualType: Int? = null
    @SerializedName("education")
    var education: String? = null
    @SerializedName("entry_date")
    var entryDate: String? = null
    @SerializedName("phone")
    var phone: String? = null
    @SerializedName("idcard_start_date")
    var idcardStartDate: Int? = null
    @SerializedName("idcard_end_date")
    var idcardEndDate: Int? = null
    /**
     * Non-null with a default of 0: when the key is missing or null, Gson leaves the initializer's
     * 0 in place instead of storing null.
     */
    @SerializedName("gender_id")
    var genderId = 0
    @SerializedName("wechat_account")
    var wechatAccount: WechatAccount? = null
    var batchMobileOpen: BatchMobileOpen? = null
    @SerializedName("mobile_open")
    var mobileOpen: MobileOpen? = null
    @SerializedName("wallet_info")
    var wallet: Wallet? = null
    @SerializedName("contract_sign_info")
    var contractSignInfo: ContractInfo? = null
    @SerializedName("bank_info")
    var bankInfo: BankInfo? = null
    @SerializedName("often_address")
    var oftenAddress: String? = null
    @SerializedName("bank_branch")
    var bankBranch: String? = null
    /**
     * Parsed from a JSON array of strings; a single string value under this key fails to parse.
     */
    @SerializedName("bank_location")
    var bankLocationList: List<String>? = null
    @SerializedName("expired_at")
    var expiredAt: String? = null
    @SerializedName("state")
    var state: Int? = null
    @SerializedName("custom_id")
    var customId: String? = null
    @SerializedName("created_at")
    var createdAt: String? = null
    @SerializedName("head_portrait_photo_url")
    var headPortraitPhotoUrl: String? = null
    @SerializedName("identity_card_front_url")
    var identityCardFrontUrl: String? = null
    @SerializedName("identity_card_back_url")
    var identityCardBackUrl: String? = null
    @SerializedName("identity_card_in_hand_url")
    var identityCardInHandUrl: String? = null
    @SerializedName("emergency_contact_phone")
    var emergencyContactPhone: String? = null
    @SerializedName("bank_card_id")
    var bankCardId: String? = null
    @SerializedName("cardholder_name")
    var cardHolderName: String? = null
    /**
     * Uses the same zero default as genderId, so callers cannot tell a missing profile_type from
     * one sent as 0.
     */
    @SerializedName("profile_type")
    var profileType = 0
    @SerializedName("identity_card_id")
    var identityCardId: String? = null
    @SerializedName("bank_branch_name")
    var bankBranchName: String? = null
    @SerializedName("recruitment_channel_id")
    var recruitmentChannelId: Int? = null
    @SerializedName("contract_asset_url")
    var contractAssetUrl: String? = null
    @SerializedName("idcard_type")
    var idcardType: Int? = null
    @SerializedName("bank_card_front_url")
    var bankCardFrontUrl: String? = null
    @SerializedName("contract_photo_list_url")
    var contractPhotoListUrl: List<String>? = null
    @SerializedName("health_certificate_end")
    var healthCertificateEnd: String? = null
    @SerializedName("health_certificate_start")
    var healthCertificateStart: String? = null
    @SerializedName("health_certificate_url")
    var healthCertificateUrl: String? = null
    @SerializedName("health_certificate_back_url")
    var healthCertificateBackUrl: String? = null
}
