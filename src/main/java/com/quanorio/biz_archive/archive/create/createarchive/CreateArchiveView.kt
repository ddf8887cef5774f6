/*
 * View contract that lets a presenter report that an archive was created.
 */
package com.quanorio.biz_archive.archive.create.createarchive

import com.quanorio.base_component.base.mvp.MvpBaseView

interface CreateArchiveView : MvpBaseView {
    fun onArchiveCreated()
}
