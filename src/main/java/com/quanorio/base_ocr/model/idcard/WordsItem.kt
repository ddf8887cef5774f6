/*
 * Gson model of one recognized field: its text and where it was found.
 */
package com.quanorio.base_ocr.model.idcard

import com.google.gson.annotations.SerializedName

class WordsItem{
    @SerializedName("location")
    var location: Location? = null

    @SerializedName("words")
    var words: String? = null
}
