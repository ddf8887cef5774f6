/*
 * Describes one custom ID entry with its dates, state and platform. Every parameter defaults to
 * null, so Kotlin generates a no-argument constructor, and any key missing from the JSON leaves
 * its field null.
 */
package com.quanorio.base_component.bean.bean.archive

import com.google.gson.annotations.SerializedName

data class IdInfo(
    @SerializedName("custom_id")
    var customId: String? = null,
    @SerializedName("able_date")
    var ableDate: Int? = null,
    @SerializedName("start_date")
    var startDate: Int?=null,
    @SerializedName("update_type")
    var updateType :Int?=null,
    @SerializedName("note")
    var  note :String?=null,
    @SerializedName("state")
    var customIdState :Int?=null,
    @SerializedName("platform_type")
    var  platformType :String?=null,
    @SerializedName("platform_type_name")
    var  platformTypeName :String?=null
)
