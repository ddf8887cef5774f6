/*
 * Models one notice message with its sender, counters, summary, media list, proxy account and
 * extra data, read from JSON by Gson and sent between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor walk the fields in the same order. Nested
 * objects go through writeParcelable, except extraData, whose fields are written inline after a
 * presence flag and read back through MsgExtraData.CREATOR. A change to the parcel layout of
 * either class has to be mirrored in its reader.
 */
package com.quanorio.biz_notice.bean.notice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_component.bean.bean.notice.MessageCounterInfo
import com.quanorio.base_component.bean.bean.notice.MessageSummaryInfo
import com.quanorio.base_component.bean.bean.notice.ProxyAccountInfo
import com.quanorio.base_component.bean.bean.notice.Sender
import com.quanorio.base_component.bean.net.HttpError

/**
 * type has no SerializedName, so Gson matches it by the field name itself, and it starts at 60
 * when not set. Only the properties declared here go into the parcel, and nothing inherited from
 * HttpError is written.
 */
class Notice(
    @SerializedName("message_id")
    var id: String?=null,
    @SerializedName("sender_info")
    var senderInfo: Sender?=null,
    @SerializedName("message_counter_info")
    var messageCounterInfo: MessageCounterInfo?=null,
    @SerializedName("message_summary_info")
    var messageSummaryInfo: MessageSummaryInfo?=null,
    @SerializedName("media_info_list")
    var mediaInfoList: List<MediaInfo>?=null,
    @SerializedName("is_read")
    var isRead: Boolean = false,
    @SerializedName("message_type")
    var messageType: Int = 0,
    @SerializedName("is_copy")
    var isCopy: Boolean = false,
    @SerializedName("proxy_info")
    var proxyInfo: ProxyAccountInfo?=null,
    var type: Int= 60,

    @SerializedName("extra_data")
    var extraData: MsgExtraData?=null
) :HttpError(), Parcelable {
    // The list is written as a presence flag, then its size, then its items
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Notice::class.java.classLoader),
        parcel.readParcelable(Notice::class.java.classLoader),
        parcel.readParcelable(Notice::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<MediaInfo?>(size).apply {
                for (i in 0 until size) {
                    // readParcelable uses this class's loader to find the MediaInfo class, and
                    // null entries written by writeParcelable come back as null.
                    add(parcel.readParcelable(Notice::class.java.classLoader))
                }
            } as List<MediaInfo>
        },
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readParcelable(Notice::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt() .let {
            // A flag of 0 means extraData was null. Otherwise MsgExtraData's fields follow
            // directly, with no class name before them, so they are read by calling its CREATOR
            // rather than readParcelable.
            if (it == 0) null else MsgExtraData.CREATOR.createFromParcel(parcel)
        }
    ) {
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notice> {
            override fun createFromParcel(parcel: Parcel): Notice {
                return Notice(parcel)
            }

            override fun newArray(size: Int): Array<Notice?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // 0 declares that the parcel holds no file descriptors.
        return 0
    }

    /**
     * Each write pairs with the constructor argument at the same position. senderInfo,
     * messageCounterInfo, messageSummaryInfo and proxyInfo may be null, which writeParcelable
     * records so that readParcelable returns null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(senderInfo, flags)
        parcel.writeParcelable(messageCounterInfo, flags)
        parcel.writeParcelable(messageSummaryInfo, flags)
        // A list of two items writes 1, 2 and then the two parcelables, while a null list writes
        // only 0.
        mediaInfoList  ?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (media in it){
                parcel.writeParcelable(media,flags)
            }
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(messageType)
        parcel.writeInt(if (isCopy) 1 else 0)
        parcel.writeParcelable(proxyInfo, flags)
        parcel.writeInt(type)
        // it.writeToParcel writes the fields inline, whereas writeParcelable would also write the
        // class name. The last constructor argument reads them back on that basis.
        extraData ?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

    }
}
