/*
 * Pairs an id with a url, taking id from the _id JSON key, and the Parcelable methods copy both
 * strings in order.
 */
package com.quanorio.base_component.bean.bean.notice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExtraData(
    @SerializedName("_id") var id:String? = null,
    @SerializedName("url") var url:String? = null
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraData> {
        /**
         * Reads id and then url, matching writeToParcel, and null strings come back as null.
         */
        override fun createFromParcel(parcel: Parcel): ExtraData {
            return ExtraData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
