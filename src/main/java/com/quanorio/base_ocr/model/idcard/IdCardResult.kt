/*
 * Top-level Gson model of an ID card recognition response. It holds request metadata such as
 * log_id, image_status and risk_type, plus words_result parsed into IdCardFields. toString prints
 * every field for logging.
 */
package com.quanorio.base_ocr.model.idcard

import com.google.gson.annotations.SerializedName

class IdCardResult {
    @SerializedName("log_id")
    var logId: Long? = null

    @SerializedName("words_result_num")
    var wordsResultNum: Int? = null

    @SerializedName("image_status")
    var imageStatus: String? = null

    /**
     * Unlike the nullable fields, this is a non-null Int defaulting to 0, so a missing direction
     * key reads as 0.
     */
    @SerializedName("direction")
    var direction: Int = 0

    @SerializedName("risk_type")
    var riskType: String? = null

    @SerializedName("idcard_number_type")
    var   idCardNumberType: String? = null

    @SerializedName("words_result")
    var wordsResult: IdCardFields? = null

    override fun toString(): String {
        return "IdCardResult(logId=$logId, wordsResultNum=$wordsResultNum, imageStatus=$imageStatus, direction=$direction, riskType=$riskType, idcardNumberType=$idCardNumberType, wordsResult=$wordsResult)"
    }

}
