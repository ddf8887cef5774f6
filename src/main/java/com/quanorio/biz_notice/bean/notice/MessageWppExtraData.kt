/*
 * Holds the target_type value; it is read by Gson and is also Parcelable, so it can travel in
 * Intents or Bundles.
 */
package com.quanorio.biz_notice.bean.notice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageWppExtraData(
    @SerializedName("target_type")
    var targetType: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only targetType; createFromParcel reads fields back in this same order, so a new
     * field must be added to both places.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(targetType)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MessageWppExtraData?> = object : Parcelable.Creator<MessageWppExtraData?> {
            override fun createFromParcel(parcel: Parcel): MessageWppExtraData? {
                return MessageWppExtraData(parcel.readInt())
            }

            override fun newArray(i: Int): Array<MessageWppExtraData?> {
                return arrayOfNulls(i)
            }
        }
    }
}
