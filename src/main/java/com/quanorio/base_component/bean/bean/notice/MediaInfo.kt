/*
 * Describes one media item by id, file type, thumbnail url and url, giving JSON key names where
 * they differ from the property names. Message writes and reads its media list through these
 * methods. This four-string layout is therefore part of Message's parcel format too.
 */
package com.quanorio.base_component.bean.bean.notice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MediaInfo constructor(
                            @SerializedName("_id") var id:String? = null,
                            @SerializedName("file_type")  var fileType:String? = null,
                            @SerializedName("thumbnail_url")  var thumbnailUrl:String? = null,
                            var url:String? = null):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fileType)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        /**
         * Reads id, fileType, thumbnailUrl and url in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            return MediaInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
