/*
 * Holds one notice as decoded from JSON by Gson, whose keys come from the SerializedName
 * annotations. It extends HttpError and implements Parcelable, so an instance can be passed
 * through a Parcel. writeToParcel and the CREATOR's createFromParcel form one protocol: they must
 * write and read the same fields in the same order. A nullable Int and each nullable list are
 * prefixed with a 0/1 presence flag, so a null can be told apart from a value.
 */
package com.quanorio.biz_notice.bean.notice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.notice.ExtraData
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_component.bean.bean.notice.MessageCounterInfo
import com.quanorio.base_component.bean.bean.notice.Sender
import com.quanorio.base_component.bean.net.HttpError
import java.util.ArrayList

/**
 * Every property is mutable, and all but the two booleans default to null. The constructor
 * argument order is the order createFromParcel reads the Parcel in.
 */
class NoticeDetail(
    @SerializedName("_id")
    var id: String? = null,
    var content: String? = null,
    var title: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("message_mime_kind")
    var messageMimeKind: Int? = null,
    @SerializedName("extra_data")
    var extraData: ExtraData? = null,
    @SerializedName("sender_info")
    var senderInfo: Sender? = null,
    @SerializedName("message_counter_info")
    var messageCounterInfo: MessageCounterInfo? = null,
    @SerializedName("is_read")
    var isRead: Boolean = false,
    @SerializedName("is_copy")
    var isCopy: Boolean = false,
    @SerializedName("media_ids")
    var mediaIds: List<String>? = null,
    @SerializedName("media_info_list")
    var mediaInfoList: List<MediaInfo>? = null,
    @SerializedName("member_info_list")
    var memberInfoList: List<Sender>? = null
) : HttpError(), Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticeDetail> {
            // The lists are built as ArrayList of nullable items and then cast to non-null element
            // types, which is why the unchecked-cast warning is suppressed.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = NoticeDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(NoticeDetail::class.java.classLoader),
                parcel.readParcelable(NoticeDetail::class.java.classLoader),
                parcel.readParcelable(NoticeDetail::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                // A leading 0 marks a null list, otherwise the size and the items follow
                (if (parcel.readInt() == 0) null else {
                    // This size is the count writeToParcel wrote right after the presence flag, so
                    // the loop reads exactly that many items.
                    val size = parcel.readInt()
                    val list = ArrayList<MediaInfo?>(size)
                    for (i in 0 until size) {
                        // The element type allows null because readParcelable can return null for
                        // an item written as null.
                        list.add(parcel.readParcelable<MediaInfo>(NoticeDetail::class.java.classLoader))
                    }
                    list
                }) as List<MediaInfo>?,
                (if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Sender?>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readParcelable<Sender>(NoticeDetail::class.java.classLoader))
                    }
                    list
                }) as List<Sender>?
            )

            // Used when an array of NoticeDetail is unparcelled; every slot starts as null.
            override fun newArray(size: Int) = arrayOfNulls<NoticeDetail>(size)
        }
    }

    /**
     * Builds the text from all thirteen properties; fields from HttpError are not included.
     */
    override fun toString(): String {
        return "NoticeDetail(id=" + id + ", content=" + content + ", title=" + title + ", createdAt=" + createdAt +
                ", messageMimeKind=" + messageMimeKind + ", extraData=" + extraData + ", senderInfo=" + senderInfo +
                ", messageCounterInfo=" + messageCounterInfo + ", isRead=" + isRead + ", isCopy=" + isCopy +
                ", mediaIds=" + mediaIds + ", mediaInfoList=" + mediaInfoList + ", memberInfoList=" + memberInfoList +
                ")"
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the constructor argument order in createFromParcel, or every
     * later field reads the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeString(title)
        parcel.writeString(createdAt)
        // A null value writes only 0. A value of 3 writes 1 and then 3, and the reader takes the
        // flag before the value.
        messageMimeKind.also {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeParcelable(extraData, flags)
        parcel.writeParcelable(senderInfo, flags)
        parcel.writeParcelable(messageCounterInfo, flags)
        // Booleans go out as 1 or 0 and are read back with a != 0 test.
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(if (isCopy) 1 else 0)
        // writeStringList marks null on its own, and createStringArrayList reads it back as null.
        parcel.writeStringList(mediaIds)
        // A null list writes a single 0. A two-item list writes 1, then 2, then the two
        // parcelables.
        mediaInfoList.also {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { media ->
                    parcel.writeParcelable(media, flags)
                }
            }
        }
        // Uses the same flag, size and items layout as mediaInfoList.
        memberInfoList.also {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { data ->
                    parcel.writeParcelable(data, flags)
                }
            }
        }
    }
}
