/*
 * Holds message counters for one record, filled by Gson from JSON keys such as "_id" and
 * "total_counter" and passed between Android components as a Parcelable. writeToParcel writes the
 * id and then the three counts, and CREATOR reads them back in the same order, so adding or
 * reordering a field means changing both sides together.
 */
package com.quanorio.base_component.bean.bean.notice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MessageCounterInfo(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("total_counter")
        var totalCounter: Int = 0,
        @SerializedName("read_counter")
        var readCounter: Int = 0,
        @SerializedName("receive_counter")
        var receiveCounter: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageCounterInfo> {
            override fun createFromParcel(parcel: Parcel): MessageCounterInfo {
                // Reads must follow writeToParcel exactly: the id string first, then the total,
                // read and receive counts as ints. A null id survives the trip because writeString
                // and readString both carry null.
                return MessageCounterInfo(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<MessageCounterInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(totalCounter)
        parcel.writeInt(readCounter)
        parcel.writeInt(receiveCounter)
    }
}
