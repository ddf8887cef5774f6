/*
 * Screen callbacks for coach suggestions: a refreshed first page replaces the list, later pages
 * are appended, each with a has-more flag.
 */
package com.quanorio.owner.ui.personaleducation.coachsuggest

import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggest
import com.quanorio.owner.mvp.MvpView2

interface CoachSuggestView : MvpView2 {
    fun showCoachSuggests(list: List<CoachSuggest>, hasMore: Boolean)
    fun appendCoachSuggests(list: List<CoachSuggest>, hasMore: Boolean)
    fun hideRefreshLoading()
    fun hideLoadMoreLoading()
}
