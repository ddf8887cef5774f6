/*
 * Groups this module's constants as nested objects: map keys for parameters, an error code that
 * presenters compare against, and numeric limits.
 */
package com.quanorio.biz_setting.constant

/**
 * 业务模块常量
 */
object BizConstants {

    // 参数 Key 常量
    object ParamKeys {
        const val contractImagesKey = "contract_images"
        const val failDescKey = "fail_desc"
        const val cancelReasonKey = "cancel_reason"
    }

    // 错误码常量
    object CodeConstants {
        /**
         * PreviewCancellationApplyPresenter compares failure codes to this value to choose between
         * showPreviewError and a toast.
         */
        const val specialErrorCode = 1000001
    }

    // 数字阈值常量
    object CountLimits {
        const val smallLimit = 10
        const val largeLimit = 9999
        const val errorSentinel = -100
    }
}
