/*
 * Adds an ok flag that stays false unless the JSON sets it; toString omits the inherited error
 * fields.
 */
package com.quanorio.base_upload.result

import com.google.gson.annotations.SerializedName

open class Ok2 : HttpError2() {
    //是否可用
    @SerializedName("ok")
    var ok: Boolean = false

    override fun toString(): String {
        return "Ok(ok=$ok)"
    }
}
