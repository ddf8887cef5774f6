package com.quanorio.owner.bean.questionnaire

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta

/**
 *  问卷列表
 */
data class QuestionnaireListModel(
    @SerializedName("_meta")
    var meta: Meta? = null,
    @SerializedName("data")
    var data: List<QuestionnaireModel>? = null
)
