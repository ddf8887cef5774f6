/*
 * Models a message with its content, type codes, sender, media list, meeting extra data and proxy
 * info, read from JSON by its serialized key names, and flattens it into an Android Parcel. Each
 * nullable field that is not a string is written after an int flag: 0 for null, or 1 followed by
 * its value or the nested object's own writeToParcel output. createFromParcel reads the same flags
 * and values in the same order and hands nested objects to their CREATOR. Both methods and every
 * nested type's layout must therefore change together.
 */
package com.quanorio.base_component.bean.bean.notice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class Message constructor(
    @SerializedName("_id")
    var id:String? = null,
    var content:String? = null,
    @SerializedName("message_mime_kind")
    var messageMimeKind:Int? = null,
    @SerializedName("message_type")
    var messageType:Int? = null,
    @SerializedName("message_counter_info")
    var messageCounterInfo:MessageCounterInfo? = null,
    @SerializedName("sender_id")
    var senderId:String? = null,
    @SerializedName("sender_info")
    var senderInfo:Sender? = null,
    var title:String? = null,
    @SerializedName("created_at")
    var createdAt:String? = null,
    @SerializedName("media_info_list")
    var mediaInfoList:List<MediaInfo>? = null,
    @SerializedName("extra_data")
    var extraData: ExtraDataForMeeting? = null,
    @SerializedName("proxy_info")
    var proxyInfo: ProxyAccountInfo? = null,
    var loadingState:Int? = null,
    @SerializedName("is_read")
    var isRead:Boolean = false
) : HttpError(),Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        // Strings need no flag because writeString records null itself, but Ints do because
        // writeInt cannot hold null.
        if (messageMimeKind == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messageMimeKind!!)
        }
        if (messageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messageType!!)
        }
        if (messageCounterInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects are written inline with no length, so the reader must consume exactly
            // what this call writes.
            messageCounterInfo!!.writeToParcel(parcel,flags)
        }
        parcel.writeString(senderId)
        if (senderInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            senderInfo!!.writeToParcel(parcel,flags)
        }
        parcel.writeString(title)
        parcel.writeString(createdAt)
        // For example, two items write 1, 2, then eight strings, while an empty list writes 1, 0
        // and reads back as an empty list, not null.
        if (mediaInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mediaInfoList!!.size)
            mediaInfoList!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (extraData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraData!!.writeToParcel(parcel,flags)
        }
        if (proxyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            proxyInfo!!.writeToParcel(parcel,flags)
        }
        if (loadingState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loadingState!!)
        }
        // isRead is non-null, so it takes a single int with no presence flag.
        parcel.writeInt(
            if (isRead)
            1
            else
            0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        /**
         * Each parcel.readInt() == 0 check consumes the flag, and a value follows only when the
         * flag was 1. Kotlin evaluates these arguments left to right, which keeps the reads
         * aligned with the write order.
         */
        override fun createFromParcel(parcel: Parcel): Message =
            Message(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MessageCounterInfo.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Sender.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count written before the items bounds the loop, and a count of 0 leaves
                    // the list empty.
                    val count = parcel.readInt()
                    val mediaInfos = mutableListOf<MediaInfo>()
                    // let only returns the filled list as the branch value.
                    mediaInfos.let {
                        for (index in 0 until count) {
                            mediaInfos.add(MediaInfo.CREATOR.createFromParcel(parcel))
                        }
                        mediaInfos
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ExtraDataForMeeting.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ProxyAccountInfo.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() != 0) true else false
            )

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
