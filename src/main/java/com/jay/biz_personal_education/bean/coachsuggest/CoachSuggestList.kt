/*
 * Gson response holding the _meta block and a list of CoachSuggest items; both stay null until
 * filled.
 */
package com.jay.biz_personal_education.bean.coachsuggest

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.base_component.bean.net.HttpError

/**
 * description：教练建议
 */
class CoachSuggestList : HttpError() {
    @SerializedName("_meta")
    var meta: Meta? = null
    var coachSuggests: List<CoachSuggest>? = null
}
