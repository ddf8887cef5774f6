/*
 * Holds a record's id, team id and account id, with _id and account_id as JSON keys. It carries
 * them through an Android Parcel as three strings in a fixed order.
 */
package com.quanorio.base_component.bean.bean.meeting

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AppRecordInfo constructor(
    @SerializedName("_id")
    var id:String? = null,
    var teamId:String? = null,
    @SerializedName("account_id")
    var accountId:String? = null
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(teamId)
        parcel.writeString(accountId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the three strings back in the order writeToParcel wrote them, so reordering either
     * side swaps the fields.
     */
    companion object CREATOR : Parcelable.Creator<AppRecordInfo> {
        override fun createFromParcel(parcel: Parcel): AppRecordInfo =
            AppRecordInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<AppRecordInfo?> {
            return arrayOfNulls(size)
        }
    }
}
