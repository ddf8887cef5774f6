/*
 * Wraps a Member so it can be an item of the index bar library's pinyin-indexed bean and be
 * parcelled. getTarget gives the base bean the member's nickname. The parcel holds an int presence
 * flag and then, only when a member exists, the member's own two strings, written by
 * Member.writeToParcel and read back by Member.CREATOR.
 */
package com.quanorio.biz_contact.bean

import android.os.Parcel
import android.os.Parcelable
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

class ContactItem : BaseIndexPinyinBean, Parcelable {

    var member: Member? = null

    constructor() : super()

    constructor(member: Member?) : super() {
        this.member = member
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the member's own fields
        val member = this.member
        if (member == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            member.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Falls back to an empty string when the member or its nickname is null, so the base bean
     * never gets null.
     */
    override fun getTarget(): String {
        return member?.nickName ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactItem> =
            object : Parcelable.Creator<ContactItem> {
                override fun createFromParcel(parcel: Parcel): ContactItem {
                    // The flag must be read first: 0 gives an item with a null member, and any
                    // other value makes Member consume the next two strings. This must mirror
                    // writeToParcel exactly.
                    return ContactItem(
                        if (parcel.readInt() == 0) null else Member.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<ContactItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
