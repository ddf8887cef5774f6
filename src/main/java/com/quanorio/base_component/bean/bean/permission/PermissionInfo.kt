/*
 * Holds one permission entry, a code and a display name, parsed by Gson and sent through Parcels
 * as two strings. writeToParcel writes code before name and CREATOR reads them in that order.
 * AccountPermission relies on each record consuming exactly these two strings when it reads its
 * list.
 */
package com.quanorio.base_component.bean.bean.permission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PermissionInfo(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("name")
        var name: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionInfo> {
            override fun createFromParcel(parcel: Parcel): PermissionInfo {
                return PermissionInfo(
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PermissionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }
}
