/*
 * Holds the author of a coach suggestion as a staff id and a name, parsed by Gson and parcelled as
 * two strings. It is written inside a CoachSuggest parcel after that class's presence flag, so it
 * must read exactly what it writes.
 */
package com.jay.biz_personal_education.bean.coachsuggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * description：创建信息
 */
class CreatorInfo(
        @SerializedName("staff_id") var staffId: String? = null,
        var name: String? = null
) : HttpError(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.staffId)
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatorInfo> = CreatorInfoCreator()
    }

    class CreatorInfoCreator : Parcelable.Creator<CreatorInfo> {
        override fun createFromParcel(source: Parcel): CreatorInfo {
            // Reads staffId then name, matching the order in writeToParcel.
            return CreatorInfo(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<CreatorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
