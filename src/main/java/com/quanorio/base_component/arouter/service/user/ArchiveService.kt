package com.quanorio.base_component.arouter.service.user

import com.quanorio.base_component.arouter.service.ARouterService
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo

/**
 * @ClassName ArchiveService
 * @Description ArchiveInfo获取缓存
 */
interface ArchiveService : ARouterService {

    /**
     * 获取 ArchiveInfo
     *
     * @return ArchiveInfo
     */
    fun getArchiveInfo(): ArchiveInfo?

    /**
     * 保存 ArchiveInfo
     *
     * @param archiveInfo ArchiveInfo
     */
    fun setArchiveInfo(archiveInfo: ArchiveInfo?)

    /**
     * 释放 ArchiveInfo 缓存
     *
     */
    fun releaseArchiveInfo()
}
