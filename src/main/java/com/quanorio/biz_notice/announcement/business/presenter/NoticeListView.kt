/*
 * Callbacks the notice presenter invokes on its view. showNotices replaces the list after a
 * refresh, and appendNotices adds a later page; each receives a hasMore flag.
 */
package com.quanorio.biz_notice.announcement.business.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_notice.bean.notice.Notice

interface NoticeListView : MvpBaseView {

    fun showNotices(notices: List<Notice>?, hasMore: Boolean)

    fun stopRefreshing()

    fun appendNotices(notices: List<Notice>?, hasMore: Boolean)

    fun stopLoadingMore()

    fun showEmpty()
}
