/*
 * A Parcelable name/id pair that can be passed between Android components: writeToParcel stores
 * the two strings and CREATOR rebuilds them, so both sides must keep the same field order.
 */
package com.quanorio.owner.view.popup.bean

import android.os.Parcel
import android.os.Parcelable

data class SelectPopupData(
    var name: String? = null,
    var id: String? = null
): Parcelable{


    companion object CREATOR : Parcelable.Creator<SelectPopupData> {
        override fun createFromParcel(parcel: Parcel): SelectPopupData {
            // The strings are read back in the order writeToParcel wrote them, name first, then
            // id; null values survive the round trip.
            return SelectPopupData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SelectPopupData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
    }


}
