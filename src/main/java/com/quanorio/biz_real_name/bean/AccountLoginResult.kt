/*
 * A response extending Ok that carries the account parsed from the JSON "record" field, left null
 * when that field is absent.
 */
package com.quanorio.biz_real_name.bean

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.user.AccountLogin

class AccountLoginResult:Ok() {

    @SerializedName("record")
    var accountLogin:AccountLogin? = null
}
