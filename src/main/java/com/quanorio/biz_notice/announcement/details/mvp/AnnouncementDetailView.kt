/*
 * Screen side of the detail flow: showNoticeDetail receives the NoticeDetail loaded by
 * AnnouncementDetailPresenter.
 */
package com.quanorio.biz_notice.announcement.details.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_notice.bean.notice.NoticeDetail

interface AnnouncementDetailView : MvpBaseView {
    fun showNoticeDetail(noticeDetail: NoticeDetail)
    fun refreshNotice()
}
