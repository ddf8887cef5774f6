/*
 * Holds a contact member whose id and nickname Gson reads from "_id" and "nick_name". It parcels
 * itself as two strings, id first and then nickName. ContactItem embeds this same layout inside
 * its own parcel.
 */
package com.quanorio.biz_contact.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class Member(
    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("nick_name")
    var nickName: String? = null
) : HttpError(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Member> = object : Parcelable.Creator<Member> {
            override fun createFromParcel(parcel: Parcel): Member {
                // The constructor arguments are positional, so they must follow the write order;
                // swapping them would silently exchange id and nickName.
                return Member(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }
    }
}
