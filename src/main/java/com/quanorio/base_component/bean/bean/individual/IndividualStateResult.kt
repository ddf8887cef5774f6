/*
 * Holds a Gson-parsed status reply: a nullable state and reason, a source code, a number, a
 * licence URL and an other-channel flag.
 */
package com.quanorio.base_component.bean.bean.individual

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from these six constructor properties only.
 */
@Parcelize
data class IndividualStateResult(
    var state: Int? = null,
    var reason: String? = null,
    @SerializedName("source")
    var source: Int = 0,
    @SerializedName("no")
    var no: String? = null,
    @SerializedName("license_url")
    var url: String? = null,
    @SerializedName("other_channel")
    var otherChannel: Boolean = false,
) : HttpError(), Parcelable
