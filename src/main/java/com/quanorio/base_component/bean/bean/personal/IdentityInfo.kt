/*
 * Maps one identity-verification record from a JSON response, with each key bound by
 * SerializedName for Gson. It holds the current name, card number, card image URLs and card
 * validity dates next to matching old-prefixed fields, so both sets arrive on one object. A nested
 * AccountLogin carries the linked account. As a subclass of HttpError, it can be passed wherever
 * an HttpError is expected.
 */
package com.quanorio.base_component.bean.bean.personal

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError
import com.quanorio.base_component.bean.user.AccountLogin

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; any
 * key missing from the JSON keeps its default. The Int fields type, state and idcardType default
 * to 0, so a missing key cannot be told apart from an explicit 0. Nullable ints such as genderId
 * stay null instead. The generated equals, hashCode and copy cover only these constructor
 * properties, not anything inherited from HttpError.
 */
data class IdentityInfo(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("account_id")
        var accountId: String? = null,
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("state")
        var state: Int = 0,
        @SerializedName("gender_id")
        var genderId: Int? = null,
        @SerializedName("national")
        var national: String? = null,
        @SerializedName("birth_date")
        var birthDate: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("identity_card_id")
        var identityCardId: String? = null,
        @SerializedName("identity_card_front_url")
        var identityCardFrontUrl: String? = null,
        @SerializedName("identity_card_back_url")
        var identityCardBackUrl: String? = null,
        @SerializedName("hand_bust_url")
        var handBustUrl: String? = null,
        @SerializedName("old_name")
        var oldName: String? = null,
        @SerializedName("old_identity_card_id")
        var oldIdentityCardId: String? = null,
        @SerializedName("old_identity_card_front_url")
        var oldIdentityCardFrontUrl: String? = null,
        @SerializedName("old_identity_card_back_url")
        var oldIdentityCardBackUrl: String? = null,
        @SerializedName("old_hand_bust_url")
        var oldHandBustUrl: String? = null,
        @SerializedName("idcard_type")
        var idcardType: Int = 0,
        @SerializedName("idcard_start_date")
        var idcardStartDate: String? = null,
        @SerializedName("idcard_end_date")
        var idcardEndDate: String? = null,
        @SerializedName("old_idcard_start_date")
        var oldIdcardStartDate: String? = null,
        @SerializedName("old_idcard_end_date")
        var oldIdcardEndDate: String? = null,
        @SerializedName("idcard_effect_days")
        var idcardEffectDays: Int? = null,
        @SerializedName("reason")
        var reason: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null,
        @SerializedName("account_info")
        var accountInfo: AccountLogin? = null
) : HttpError()
