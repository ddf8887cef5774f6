/*
 * Callbacks the creation presenter uses once media ids or the announcement are ready.
 */
package com.quanorio.biz_notice.announcement.create.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView

interface AnnouncementCreateView : MvpBaseView {
    fun onMediaIdsReady(mediaIds: List<String>)
    fun onAnnouncementCreated()
}
