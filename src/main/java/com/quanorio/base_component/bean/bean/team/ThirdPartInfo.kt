/*
 * Gson model holding only the owner's name; toString prints "null" when the name is absent.
 */
package com.quanorio.base_component.bean.bean.team

import com.google.gson.annotations.SerializedName

/**
 * The third party (business owner) a team belongs to.
 */
class ThirdPartInfo {
    @SerializedName("name")
    var name: String? = null

    override fun toString(): String {
        return "ThirdPartInfo(name=$name)"
    }
}
