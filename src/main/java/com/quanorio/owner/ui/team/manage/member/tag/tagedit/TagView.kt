/*
 * Declares the callbacks TagPresenter uses to return fetched tags, history tags and a finished
 * update. Loading and toast calls come from MvpView2.
 */
package com.quanorio.owner.ui.team.manage.member.tag.tagedit

import com.quanorio.base_component.bean.bean.tag.HistoryTag
import com.quanorio.base_component.bean.bean.tag.TagDetail
import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.mvp.MvpView2

/**
 * Callbacks the tag edit screen implements.
 */
interface TagView : MvpView2 {
    fun showMember(teamMember: TeamMember)
    fun showTags(tagDetail: TagDetail)
    fun showHistoryTags(historyTag: HistoryTag)
    fun onUpdateSuccess()
}
