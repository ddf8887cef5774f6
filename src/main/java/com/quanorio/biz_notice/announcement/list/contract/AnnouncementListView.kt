/*
 * Callbacks the presenter uses to hand notice pages to the screen and to end its refresh,
 * load-more and mark-read states.
 */
package com.quanorio.biz_notice.announcement.list.contract

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_notice.bean.notice.Notice

/**
 * 通知列表 ui接口
 *
 */
interface AnnouncementListView : MvpBaseView {
    fun showNotices(notices: MutableList<Notice>, hasMore: Boolean)
    fun appendNotices(notices: MutableList<Notice>, hasMore: Boolean)
    fun hideRefreshing()
    fun hideLoadingMore()
    fun onMarkedRead()
}
