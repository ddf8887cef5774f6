/*
 * Wraps GsonUtils.toJson in a static call, so Java callers can turn a CardInfo into the result
 * extra's text.
 */
package com.quanorio.base_ocr.helper.card

import com.lordebex.util.GsonUtils
import com.quanorio.base_ocr.card.CardInfo

/** The recognised card as the JSON of the "ocr_card" result extra, which the callers read back as CardInfo. */
object CardJson {
    @JvmStatic
    fun toJson(card: CardInfo?): String = GsonUtils.toJson(card)
}
