/*
 * Holds five on/off flags read from JSON by Gson; unannotated properties use their own names as
 * keys, and missing keys stay false.
 */
package com.quanorio.base_component.bean.bean

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
class MobileOpen(
    @SerializedName("bodu_register") var boduRegister: Boolean = false,
    var message: Boolean = false,
    @SerializedName("salary_loan") var salaryLoan: Boolean = false,
    @SerializedName("school_study") var school_study: Boolean = false,
    var wallet: Boolean = false,
) {

}
