/*
 * Describes an account's permissions within a team: its role, a list of permission entries, and a
 * flag that Gson fills from the "is_show_halou" key into vehicled. As a data class it gets equals
 * and copy over these five constructor fields. The parcel holds two strings, a flag-prefixed
 * RoleInfo, a flag-prefixed counted list of PermissionInfo, and the boolean stored as an int, and
 * CREATOR reads them in that order.
 */
package com.quanorio.base_component.bean.bean.permission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

data class AccountPermission(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("team_id")
        var teamId: String? = null,
        @SerializedName("role_info")
        var roleInfo: RoleInfo? = null,
        @SerializedName("permission_list")
        var permissionList: List<PermissionInfo>? = null,
        @SerializedName("is_show_halou")
        var vehicled: Boolean = false
) : HttpError(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountPermission> {
            override fun createFromParcel(parcel: Parcel): AccountPermission {
                return AccountPermission(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else RoleInfo.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else arrayListOf<PermissionInfo>().apply {
                            repeat(parcel.readInt()) {
                                add(PermissionInfo.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AccountPermission?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(teamId)
        if (roleInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            roleInfo!!.writeToParcel(parcel, flags)
        }
        // The list is written as a presence flag, then its size, then each element in order,
        // matching the repeat loop in createFromParcel.
        if (permissionList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(permissionList!!.size)
            permissionList!!.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (vehicled) 1 else 0)
    }
}
