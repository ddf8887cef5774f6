/*
 * Holds an address-book entry that Gson decodes from the keys "_id", "name" and
 * "vendor_target_id". It also passes between Android components as a Parcelable by writing its
 * three strings in a fixed order, so writeToParcel and createFromParcel must change together.
 */
package com.quanorio.biz_contact.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class AddressBook(
    @SerializedName("_id")
    var id: String? = null,
    var name: String? = null,
    @SerializedName("vendor_target_id")
    var vendorTargetId: String? = null
) : HttpError(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(vendorTargetId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBook> =
            object : Parcelable.Creator<AddressBook> {
                override fun createFromParcel(parcel: Parcel): AddressBook {
                    // Reads in constructor order id, name, vendorTargetId, which matches the write
                    // order; null strings round-trip as null.
                    return AddressBook(parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<AddressBook?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
