/*
 * Callback interface for a card OCR flow, reporting the captured image, recognized text as JSON,
 * and the recognized and checked card info.
 */
package com.quanorio.base_ocr.card

import android.graphics.Bitmap

interface OcrCallback {
    /**
     * 图片的回调
     */
    fun onImageReady(key: String, bitmap: Bitmap?, idCardSide: String)

    /**
     * 识别文字的回调
     */
    fun onTextReady(key: String, json: String, idCardSide: String)

    /**
     * 卡片识别完成的回调
     */
    fun onCardRecognized(cardInfo: CardInfo?)

    fun onCardChecked(cardInfo: CardInfo?)
}
