/*
 * Gson binds each entry of a questionnaire list response to this shape, where the account's own
 * record holds the nested template it came from and @SerializedName maps snake_case JSON keys to
 * camelCase properties.
 */
package com.quanorio.owner.bean.questionnaire

import com.google.gson.annotations.SerializedName

/**
 * The "_id" key is this record's own id, separate from templateId and from the template's own
 * "_id".
 */
data class QuestionnaireModel(
    @SerializedName("account_id")
    var accountId: String,
    @SerializedName("_id")
    var id: String,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("done_at")
    var doneAt: String,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("month")
    var month: Int,
    @SerializedName("state")
    var state: Int,
    @SerializedName("template_id")
    var templateId: String,
    @SerializedName("template_info")
    var templateInfo: TemplateInfo
){
    /**
     * The template repeats the timestamp keys of the outer record, so each set is read on its own.
     */
    data class TemplateInfo(
        @SerializedName("end_date")
        var endDate: String,
        @SerializedName("from_date")
        var fromDate: String,
        @SerializedName("_id")
        var id: String,
        @SerializedName("summary")
        var summary: String,
        @SerializedName("title")
        var title: String,
        @SerializedName("created_at")
        var createdAt: String,
        @SerializedName("closed_at")
        var closedAt: String,
        @SerializedName("done_at")
        var doneAt: String,
        @SerializedName("updated_at")
        var updatedAt: String,
        @SerializedName("url")
        var url: String
    )
}
