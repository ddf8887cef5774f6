/*
 * Holds one ArchiveInfo in memory on this instance; set, get and release only swap the field and
 * nothing is persisted, so the value is gone once the instance is.
 */
package com.quanorio.biz_user.login.service

import android.content.Context

import com.quanorio.base_component.arouter.service.user.ArchiveService
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo

class ArchiveServiceIml: ArchiveService{
    private var archiveInfo: ArchiveInfo? = null
    var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun getArchiveInfo(): ArchiveInfo? {
        return archiveInfo
    }

    override fun setArchiveInfo(archiveInfo: ArchiveInfo?) {
        this.archiveInfo = archiveInfo
    }

    override fun releaseArchiveInfo() {
        archiveInfo = null
    }


}
