/*
 * Holds a business district id and name that can be passed between Android components as a
 * Parcelable. writeToParcel writes the id and then the name, and CREATOR reads them back in that
 * same order, so the two must change together.
 */
package com.quanorio.biz_data_compass.bean

import android.os.Parcel
import android.os.Parcelable

class CompassItem(var bizDistrictId: String?, var bizDistrictName: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bizDistrictId)
        parcel.writeString(bizDistrictName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompassItem> {
        override fun createFromParcel(parcel: Parcel): CompassItem {
            return CompassItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CompassItem?> {
            return arrayOfNulls(size)
        }
    }
}
