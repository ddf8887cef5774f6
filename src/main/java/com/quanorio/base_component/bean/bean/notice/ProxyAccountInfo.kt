/*
 * Wraps a single id that Gson reads from the "_id" key and makes it Parcelable. The parcel holds
 * one string, written by writeToParcel and read back by CREATOR, and a null id is carried through
 * as null.
 */
package com.quanorio.base_component.bean.bean.notice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProxyAccountInfo(
        @SerializedName("_id")
        var id: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProxyAccountInfo> {
            override fun createFromParcel(parcel: Parcel): ProxyAccountInfo {
                return ProxyAccountInfo(parcel.readString())
            }

            override fun newArray(size: Int): Array<ProxyAccountInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }
}
