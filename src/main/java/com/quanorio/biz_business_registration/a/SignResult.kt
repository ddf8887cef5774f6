/*
 * Gson-mapped reply of the sign-params request: an authority value and nullable page addresses,
 * each read from its annotated JSON key.
 */
package com.quanorio.biz_business_registration.a

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * All five fields are nullable, so a key missing from the response leaves its field null.
 */
data class SignResult(
        @SerializedName("authority")
        var userAuthority: String?,
        @SerializedName("face_identity")
        var faceIdentity: String?,           // 人脸识别地址
        @SerializedName("bind_bank_card_page")
        var bindBankCardPage: String?,
        @SerializedName("real_authorized_page")
        var realAuthorizedPage: String?,
        @SerializedName("real_people_code_page")
        var realPeopleCodePage: String?
) : HttpError()
