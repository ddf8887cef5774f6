/*
 * Extends Ok with the AccountLogin read from the record key, which stays null when that key is
 * absent.
 */
package com.quanorio.base_component.bean.bean.change

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.user.AccountLogin

class CheckAccountLogin : Ok() {

    @SerializedName("record")
    var record: AccountLogin? = null

}
