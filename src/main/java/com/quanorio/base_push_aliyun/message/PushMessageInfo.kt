/*
 * Holds the fields of a push message payload. Gson maps each snake_case JSON key named in
 * @SerializedName onto its camelCase property, so the JSON keys stay fixed even if a property is
 * renamed.
 */
package com.quanorio.base_push_aliyun.message

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String defaulting to null, so any key missing from the JSON leaves
 * its property null instead of failing.
 */
data class PushMessageInfo(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("summary")
    var summary: String? = null,

    @SerializedName("push_message_type")
    var pushMessageType: String? = null,

    @SerializedName("notice_id")
    var noticeId: String? = null,

    @SerializedName("wpp")
    var wpp: String? = null,

    @SerializedName("team_id")
    var teamId: String? = null,

    @SerializedName("account_id")
    var accountId: String? = null,

    @SerializedName("team_account_map_id")
    var teamAccountMapId: String? = null,

    @SerializedName("meeting_id")
    var meetingId: String? = null,

    @SerializedName("proxy_id")
    var proxyId: String? = null,

    @SerializedName("notice_name")
    var noticeName: String? = null,

    @SerializedName("start_user_id")
    var startUserId: String? = null,

    @SerializedName("month")
    var month: String? = null

)
