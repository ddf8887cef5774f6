/*
 * Mutable holder pairing optional text content with an integer type, default 1.
 */
package com.quanorio.base_ocr.model

data class GeneralRule(
    var content: String? = null,
    var type :Int = 1
) {
    override fun toString(): String {
        return "GeneralRuleModle(content=$content, type=$type)"
    }
}
