/*
 * Gson model for the position and size of a recognized text box; any coordinate absent from the
 * JSON stays null.
 */
package com.quanorio.base_ocr.model.idcard

import com.google.gson.annotations.SerializedName

class Location {
    @SerializedName("width")
    var width: Int? = null

    @SerializedName("top")
    var top: Int? = null

    @SerializedName("left")
    var left: Int? = null

    @SerializedName("height")
    var height: Int? = null
}
