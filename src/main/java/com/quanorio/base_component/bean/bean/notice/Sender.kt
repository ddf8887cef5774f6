/*
 * Describes a message sender by id, nickname and avatar image URL, mapped by Gson from snake_case
 * JSON keys. writeToParcel writes only the three sender strings, so anything inherited from
 * HttpError is not carried across a Parcel.
 */
package com.quanorio.base_component.bean.bean.notice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class Sender(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("nick_name")
        var nickName: String? = null,
        @SerializedName("head_img_url")
        var headImgUrl: String? = null
) : HttpError(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sender> {
            override fun createFromParcel(parcel: Parcel): Sender {
                // Strings are read in write order: id, nickName, headImgUrl. Swapping any two
                // would silently exchange their values, since all three are strings.
                return Sender(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Sender?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickName)
        parcel.writeString(headImgUrl)
    }


}
