/*
 * Holds an account's role number and role name, parsed by Gson and parceled as an int followed by
 * a string. AccountPermission writes it after a presence flag and reads it back through CREATOR,
 * so changing this layout shifts every field AccountPermission reads after it.
 */
package com.quanorio.base_component.bean.bean.permission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoleInfo(
        @SerializedName("role")
        var role: Int = 0,
        @SerializedName("name")
        var name: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoleInfo> {
            override fun createFromParcel(parcel: Parcel): RoleInfo {
                return RoleInfo(
                        parcel.readInt(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RoleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(role)
        parcel.writeString(name)
    }
}
