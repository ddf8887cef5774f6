/*
 * Groups the notice module's constants; Defaults.PAGE_SIZE is 10.
 */
package com.quanorio.biz_notice.constants

object NoticeConstants {
    object Defaults {
        const val PAGE_SIZE = 10
    }
}
