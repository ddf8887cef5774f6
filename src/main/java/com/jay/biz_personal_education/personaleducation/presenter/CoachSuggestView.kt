/*
 * The coach suggestion presenter calls these methods. The first page goes to showCoachSuggests and
 * later pages to appendCoachSuggests, each with a hasMore flag.
 */
package com.jay.biz_personal_education.personaleducation.presenter

import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggest
import com.quanorio.base_component.base.mvp.MvpBaseView

interface CoachSuggestView : MvpBaseView {
    fun showCoachSuggests(suggests: List<CoachSuggest>, hasMore: Boolean)

    fun appendCoachSuggests(suggests: List<CoachSuggest>, hasMore: Boolean)

    fun hideRefreshing()

    fun hideLoadMore()
}
