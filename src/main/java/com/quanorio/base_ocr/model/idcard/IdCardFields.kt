/*
 * Gson model for the words_result object of an ID card response. Each Chinese field label used as
 * a JSON key maps to a WordsItem, and any label missing from the JSON leaves its property null.
 */
package com.quanorio.base_ocr.model.idcard

import com.google.gson.annotations.SerializedName

class IdCardFields {
    @SerializedName("签发机关")//组织签发
    var issuingAuthority: WordsItem?=null

    @SerializedName("失效日期")//失效时间
    var expiryDate: WordsItem?=null

    @SerializedName("住址")
    var address: WordsItem?=null

    @SerializedName("出生")
    var birthDate: WordsItem?=null

    @SerializedName("姓名")
    var name: WordsItem?=null

    @SerializedName("签发日期")
    var issueDate: WordsItem?=null

    @SerializedName("公民身份号码")
    var idNumber: WordsItem?=null

    @SerializedName("性别")//性别
    var gender: WordsItem?=null

    @SerializedName("民族")//民族
    var ethnicity: WordsItem?=null

}
