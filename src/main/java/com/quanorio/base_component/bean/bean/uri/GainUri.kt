/*
 * Gson response of the gained addresses. Only bank_uri is mapped, so Gson ignores any other keys
 * on read.
 */
package com.quanorio.base_component.bean.bean.uri

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * Addresses handed out by quanorio.tool.tool.gain_uris; kept as JSON under "boss_uris".
 */
class GainUri : HttpError() {
    @SerializedName("bank_uri")
    var bankUri: String? = null
}
