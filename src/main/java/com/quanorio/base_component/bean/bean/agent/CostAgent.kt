/*
 * One agent record inside AgentListResponse, with apply, agree, created and updated times as raw
 * strings, an expiry type, a day count and nested staff info.
 */
package com.quanorio.base_component.bean.bean.agent

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so missing JSON keys leave null instead of failing.
 */
data class CostAgent(
        @SerializedName("agree_at")
        var agreeAt: String?,

        @SerializedName("apply_at")
        var applyAt: String?,

        @SerializedName("updated_at")
        var updatedAt: String?,

        @SerializedName("created_at")
        var createdAt: String?,

        @SerializedName("_id")
        var id: String?,

        @SerializedName("expire_type")
        var expireType: String?,

        @SerializedName("maturity_days")
        var maturityDays: Int?,

        @SerializedName("staff_id")
        var staffId: String?,

        @SerializedName("staff_info")
        var staffInfo: AgentStaffInfo?,

        @SerializedName("state")
        var state: Int?


)
