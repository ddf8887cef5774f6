/*
 * Gson model of a merchant, with its id read from the JSON key "_id".
 */
package com.quanorio.owner.ui.home.bean

import com.google.gson.annotations.SerializedName

data class MerchantInfo(

    @SerializedName("_id")
    var id: String?,

    @SerializedName("name")
    var name: String?

)
