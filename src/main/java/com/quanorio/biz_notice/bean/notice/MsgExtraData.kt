/*
 * Carries the extra fields of a notice message, filled from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the private Parcel constructor reads them back in that same
 * order, so the two must be changed together. Notice also embeds this layout inside its own
 * parcel. Booleans travel as the ints 1 and 0, and the permission list carries its own presence
 * flag so that null and empty stay distinct.
 */
package com.quanorio.biz_notice.bean.notice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.permission.PermissionInfo

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and a caller
 * can set any subset of the fields by name.
 */
data class MsgExtraData(
    @SerializedName("team_id")
    var teamId: String?=null,
    @SerializedName("team_name")
    var teamName: String?=null,
    @SerializedName("qrcode")
    var qrcode: String?=null,

    @SerializedName("gain_permission")
    var gainPermission: List<PermissionInfo>?=null,

    @SerializedName("is_owner")
    var isOwner: Boolean=false,

    @SerializedName("push_message_type")
    var pushMessageType: Int=0,

    @SerializedName("team_account_map_id")
    var teamAccountMapId: String?=null,
    @SerializedName("merchant_name")
    var merchantName: String?=null,
    @SerializedName("biz_district_id")
    var bizDistrictId: String?=null,
    @SerializedName("staff_id")
    var staffId: String?=null,

    @SerializedName("state")
    var state: Int=0,
    @SerializedName("reason")
    var reason: String?=null,
    @SerializedName("check_time")
    var checkTime: String?=null,
    @SerializedName("submit_at")
    var submitAt: String?=null,
    @SerializedName("other_channel")
    var otherChannel: Boolean=false,

    @SerializedName("individual_state")
    var individualState: Int=0,

    @SerializedName("source")
    var source: Int=0
) : Parcelable {
    // The list is written as a presence flag, then its size, then its items
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<PermissionInfo?>(size).apply {
                for (i in 0 until size) {
                    // Each item is read with this class's class loader. A null item written by
                    // writeParcelable comes back as null, which is why the list is built with
                    // nullable elements.
                    add(parcel.readParcelable(MsgExtraData::class.java.classLoader))
                }
            } as List<PermissionInfo>
        },
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MsgExtraData> {
            override fun createFromParcel(parcel: Parcel): MsgExtraData {
                return MsgExtraData(parcel)
            }

            override fun newArray(size: Int): Array<MsgExtraData?> {
                // Returns an array of the requested length with every slot null, for the framework
                // to fill.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // 0 declares that the parcel holds no file descriptors.
        return 0
    }

    /**
     * Each write pairs with the constructor argument at the same position. Moving one write, such
     * as staffId after state, would shift every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teamId)
        parcel.writeString(teamName)
        parcel.writeString(qrcode)
        // A non-null list writes 1, its size, then each item, so an empty list becomes 1, 0 and
        // reads back as an empty list. A null list writes only 0.
        gainPermission ?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            for (item in this){
                parcel.writeParcelable(item,flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // Written as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeInt(pushMessageType)
        parcel.writeString(teamAccountMapId)
        parcel.writeString(merchantName)
        parcel.writeString(bizDistrictId)
        parcel.writeString(staffId)
        parcel.writeInt(state)
        parcel.writeString(reason)
        parcel.writeString(checkTime)
        parcel.writeString(submitAt)
        parcel.writeInt(if (otherChannel) 1 else 0)
        parcel.writeInt(individualState)
        parcel.writeInt(source)

    }

}
