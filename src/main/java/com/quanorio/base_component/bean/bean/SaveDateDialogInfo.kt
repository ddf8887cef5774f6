/*
 * Plain Gson holder; both fields stay null when their keys are missing, so readers check before
 * use.
 */
package com.quanorio.base_component.bean.bean

import com.google.gson.annotations.SerializedName

/**
 * The account phone and the day a reminder dialog was last shown, stored as JSON in preferences.
 */
class SaveDateDialogInfo {
    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("date")
    var date: String? = null
}
