/*
 * Staff identity nested inside CostAgent; both fields stay null when their keys are absent.
 */
package com.quanorio.base_component.bean.bean.agent

import com.google.gson.annotations.SerializedName

data class AgentStaffInfo(

    @SerializedName("identity_card_id")
    var identityCardId: String?,

    @SerializedName("name")
    var name: String?

)
