/*
 * Holds only the account name nested under a leave record's account_info.
 */
package com.quanorio.biz_leave.model

import com.google.gson.annotations.SerializedName

class NameInfo {
    @SerializedName("name")
    var name: String? = null
}
