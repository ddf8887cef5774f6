/*
 * Groups constants into nested objects: an image upload base path, three integer image kinds, a
 * zero/one toggle and five recipient type strings.
 */
package com.quanorio.base_upload.constant

object Constants2 {
    /**
     * 图片上传基础路径
     */
    const val IMAGE_BASE_PATH = "/boss/knight/image/"

    object ImageKind {
        const val ONE = 1

        const val TWO = 2

        const val THREE = 3
    }

    object Toggle {
        const val ZERO = 0
        const val ONE = 1
    }

    object Recipient {
        const val OA = "oa"
        const val ACCOUNT = "account"
        const val INDIVIDUAL = "individual"
        const val MESSAGE = "message"
        const val STAFF = "staff"
    }
}
