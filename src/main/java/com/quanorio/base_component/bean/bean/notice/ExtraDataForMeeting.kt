/*
 * Carries meeting-related fields as nullable strings named after their JSON keys: ids, name,
 * state, and expected start and end times. writeToParcel and createFromParcel move all eight as
 * one flat run of strings, so both methods must keep the constructor's parameter order.
 */
package com.quanorio.base_component.bean.bean.notice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ExtraDataForMeeting constructor(
    @SerializedName("_id") var id:String? = null,
    @SerializedName("url") var url:String? = null,
    @SerializedName("team_id") var teamId:String? = null,
    @SerializedName("meeting_id") var meetingId:String? = null,
    @SerializedName("name") var name:String? = null,
    @SerializedName("state") var state:String? = null,
    @SerializedName("expect_start_time") var expectStartTime:String? = null,
    @SerializedName("expect_end_time") var expectEndTime:String? = null
):Parcelable {
    /**
     * The write order is id, url, teamId, meetingId, name, state, expectStartTime, expectEndTime,
     * and any change must be copied into createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(teamId)
        parcel.writeString(meetingId)
        parcel.writeString(name)
        parcel.writeString(state)
        parcel.writeString(expectStartTime)
        parcel.writeString(expectEndTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraDataForMeeting> {
        /**
         * These are positional arguments: Kotlin evaluates them left to right, so the n-th
         * readString fills the n-th constructor parameter.
         */
        override fun createFromParcel(parcel: Parcel): ExtraDataForMeeting {
            return ExtraDataForMeeting(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExtraDataForMeeting?> {
            return arrayOfNulls(size)
        }
    }
}
