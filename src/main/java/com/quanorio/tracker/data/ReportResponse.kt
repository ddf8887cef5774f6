/*
 * Holds a reporting reply parsed by Gson: the keys that failed or succeeded, an ok flag and a
 * loose data map.
 */
package com.quanorio.tracker.data

import com.google.gson.annotations.SerializedName

class ReportResponse {

    @SerializedName("error_data_unique_keys")
    var errorKeys: MutableList<String?>? = null

    @SerializedName("ok")
    var isOk = false

    @SerializedName("data")
    var data: HashMap<String, Any>? = null

    @SerializedName("success_data_unique_keys")
    var successKeys: MutableList<String?>? = null

    /**
     * The data map is left out.
     */
    override fun toString(): String {
        return "ReportResponse(errorKeys=$errorKeys, ok=$isOk, successKeys=$successKeys)"
    }

}
