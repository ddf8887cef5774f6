/*
 * Holds a Gson-parsed reply with a registration URL, an other-channel flag and an integer state,
 * all mutable.
 */
package com.quanorio.base_component.bean.bean.individual

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok

class IndividualRegisterResult(
    @SerializedName("register_url")
    var registerUrl: String? = null,
    @SerializedName("other_channel")
    var otherChannel: Boolean = false,
    var state: Int = 0
) : Ok()
