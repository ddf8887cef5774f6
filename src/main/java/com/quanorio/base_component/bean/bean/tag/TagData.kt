/*
 * Describes one tag as decoded by Gson from JSON, each property reading the key named in its
 * annotation. It is Serializable, as SettlementInfo needs for the tags it holds.
 */
package com.quanorio.base_component.bean.bean.tag

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TagData(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("merchant_id")
    var merchantId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("platform_code")
    var platformCode: String? = null,
    @SerializedName("state")
    var state: Int = 100,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    //下方exclude_tags_ids 字段可能为空
    @SerializedName("exclude_tags_ids")
    var excludeTagsIdList: List<String>? = null
) : Serializable
