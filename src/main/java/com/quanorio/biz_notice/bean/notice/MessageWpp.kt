/*
 * A Gson-mapped entry holding id, name, head image URL parts, type, proxy account info, unread
 * info and extra data; fields without @SerializedName use their Kotlin property name as the JSON
 * key unless Gson has a naming policy set.
 */
package com.quanorio.biz_notice.bean.notice

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.notice.ProxyAccountInfo

class MessageWpp(
    @field:SerializedName("_id") var id: String? = null, var name: String? = null,
    @field:SerializedName("head_img_url") var headImgUrl: String? = null,
    var headImgUrlPrefix: String? = null, var type: Int?=null,
    @field:SerializedName("proxy_account_info") var proxyAccountInfo: ProxyAccountInfo? = null,
    var unreadNoticeInfo: UnreadNoticeInfo? = null,
    @field:SerializedName("extra_data") var extraData: MessageWppExtraData? = null
)
