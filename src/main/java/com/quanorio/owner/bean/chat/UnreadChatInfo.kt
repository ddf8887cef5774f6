/*
 * One unread-chat entry with its ids, target, nickname, avatar URL and nested newest-message info,
 * each read from a snake_case JSON key.
 */
package com.quanorio.owner.bean.chat

import com.google.gson.annotations.SerializedName

/**
 * messageType is a non-null Int, so it reads as 0 rather than null when the key is missing.
 */
class UnreadChatInfo(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("message_type")
        var messageType: Int = 0,
        @SerializedName("head_img_url")
        var headImgUrl: String? = null,
        @SerializedName("newest_message_info")
        var newestMessageInfo: NewestMessageInfo? = null,
        @SerializedName("nick_name")
        var nickName: String? = null,
        @SerializedName("target_type")
        var targetType: String? = null,
        @SerializedName("target_id")
        var targetId: String? = null
)
