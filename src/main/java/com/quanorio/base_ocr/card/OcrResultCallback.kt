/*
 * Receives either a successful Baidu OCR GeneralResult or an OCRError, which may be null.
 */
package com.quanorio.base_ocr.card

import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.GeneralResult

interface OcrResultCallback {
    fun onResult(result: GeneralResult)

    fun onError(error: OCRError?)
}
