/*
 * Gson response whose "data" array fills a private list. The list is read only through getData(),
 * which returns null when the key was absent.
 */
package com.quanorio.base_component.bean.bean.meeting

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * The vendor application list; each entry carries its "_id".
 */
class AppListResult : HttpError() {
    @SerializedName("data")
    private var list: List<AppRecordInfo>? = null

    fun getData(): List<AppRecordInfo>? = list
}
