/*
 * Gson-mapped tax registration response: a nullable tax_url and an integer state that defaults to
 * 0.
 */
package com.quanorio.biz_business_registration.a

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok

data class AuthenticationResult(
        @SerializedName("tax_url")
        var taxUrl: String?,
        @SerializedName("state")
        var state: Int = 0
) :Ok()
