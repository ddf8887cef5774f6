/*
 * Carries a member's individual registration state, channel flag and source. Parcelize generates
 * the parcel code from the constructor properties.
 */
package com.quanorio.owner.bean.team

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeamMemberIndividualRegisterInfo(
    @SerializedName("individual_register_state")
    var individualRegisterState: Int? = null,
    @SerializedName("is_other_channel")
    var isOtherChannel: Boolean = false,
    @SerializedName("source")
    var source: Int = 0
) : Parcelable {
}
