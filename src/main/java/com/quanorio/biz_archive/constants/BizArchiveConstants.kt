package com.quanorio.biz_archive.constants

/**
 * 档案业务相关常量
 * 使用 BizArchiveConstants.Defaults.XXX 调用
 */
object BizArchiveConstants {

    // ── 默认值 ────────────────────────────────────────────────────────
    object Defaults {
        /** 默认条数 */
        const val DEFAULT_LIMIT = 10
    }
}
