/*
 * Gson model of an archive entry. Annotated fields map to the JSON keys shown, and id, remark,
 * type and order use their property names.
 */
package com.quanorio.biz_archive.model

import com.google.gson.annotations.SerializedName

class ArchiveItem {
    var id: String? = null
    var remark: String? = null
    var type: Int = 0
    var order: Int = 0
    /**
     * The JSON key is_available fills the Kotlin property available.
     */
    @SerializedName("is_available")
    var available: Boolean = false
    @SerializedName("name")
    var name: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("index")
    var index: String? = null
    @SerializedName("code")
    var code: String? = null
}
