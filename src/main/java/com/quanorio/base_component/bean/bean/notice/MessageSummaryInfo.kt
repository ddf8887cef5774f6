/*
 * Carries a message summary made of text fields, a type string, an optional meeting payload and a
 * creation time, parsed by Gson and moved through Parcels. The parcel layout is four strings, a
 * presence flag with the nested ExtraDataForMeeting, the int extraType and the createdAt string.
 * CREATOR must read in exactly the order writeToParcel writes.
 */
package com.quanorio.base_component.bean.bean.notice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MessageSummaryInfo(
        @SerializedName("_id")
        var id: String? = null,
        var content: String? = null,
        var title: String? = null,
        @SerializedName("message_type")
        var messageType: String? = null,
        @SerializedName("extra_data")
        var extraData: ExtraDataForMeeting? = null,
        @SerializedName("extra_type")
        var extraType: Int = 0,
        @SerializedName("created_at")
        var createdAt: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageSummaryInfo> {
            override fun createFromParcel(parcel: Parcel): MessageSummaryInfo {
                // The int before the nested object is a presence flag. A 0 gives a null extraData
                // and skips the nested read. Any other value hands the same parcel to
                // ExtraDataForMeeting's creator, which must consume exactly what its writeToParcel
                // wrote so that extraType and createdAt line up afterward.
                return MessageSummaryInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else ExtraDataForMeeting.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<MessageSummaryInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeString(title)
        parcel.writeString(messageType)
        // Writing 0 or 1 first lets the reader tell a missing extraData from a present one.
        // Without the flag the reader could not know whether nested fields follow.
        if (extraData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            extraData!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(extraType)
        parcel.writeString(createdAt)
    }
}
