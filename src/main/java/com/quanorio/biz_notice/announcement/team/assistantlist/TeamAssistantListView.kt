/*
 * Callbacks the presenter uses to show or append pages, end the refresh and load-more indicators,
 * and report a closed session.
 */
package com.quanorio.biz_notice.announcement.team.assistantlist

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_notice.bean.notice.Notice

interface TeamAssistantListView : MvpBaseView {
    fun showNotices(notices: List<Notice?>, hasMore: Boolean)
    fun hideRefreshing()
    fun appendNotices(notices: List<Notice?>, hasMore: Boolean)
    fun hideLoadingMore()
    fun onSessionClosed()
}
