/*
 * Extends Ok with two flags read from is_exists and is_verified; as Boolean?, a missing key stays
 * null rather than false.
 */
package com.quanorio.base_component.bean.bean.change

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok

class CheckNewMobile : Ok() {
    @SerializedName("is_exists")
    var isExists: Boolean? = null

    @SerializedName("is_verified")
    var isVerified: Boolean? = null

}
