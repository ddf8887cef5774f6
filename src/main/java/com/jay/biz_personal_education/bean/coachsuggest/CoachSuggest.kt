/*
 * Holds one coach advice item, which Gson parses from JSON and which moves between components as a
 * Parcelable. writeToParcel writes id, createdAt and advise as strings, then a 1 or 0 flag that
 * tells whether a nested CreatorInfo follows. CoachSuggestCreator reads the same fields back in
 * exactly that order.
 */
package com.jay.biz_personal_education.bean.coachsuggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * description：教练建议
 */
class CoachSuggest(
        @SerializedName("_id") var id: String? = null,
        @SerializedName("created_at") var createdAt: String? = null,
        var advise: String? = null,
        @SerializedName("creator_info") var creatorInfo: CreatorInfo? = null
) : HttpError(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.createdAt)
        dest.writeString(this.advise)
        // The 0/1 marker records a null creator, since CreatorInfo writes nothing of its own to
        // mark absence.
        if (this.creatorInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.creatorInfo?.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoachSuggest> = CoachSuggestCreator()
    }

    class CoachSuggestCreator : Parcelable.Creator<CoachSuggest> {
        override fun createFromParcel(source: Parcel): CoachSuggest {
            // Arguments must be read in the order they were written; reordering either side shifts
            // every later field.
            return CoachSuggest(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else CreatorInfo.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<CoachSuggest?> {
            return arrayOfNulls(size)
        }
    }
}
