/*
 * After each edit, cuts an amount field's text so that no more than digits places follow the first
 * point.
 */
package com.quanorio.biz_wallet.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the text of an amount field (the [editText] it is added to) a [Type.decimal] number with at most
 * [digits] places after the point: what is typed past them is dropped.
 */
class DecimalInputTextWatcher(editText: EditText, private val type: Type, private val digits: Int) : TextWatcher {

    enum class Type {
        decimal
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * With digits 2, "12.345" has its point at 2 and 6 - 2 - 1 = 3 places, which is more than 2,
     * so index 5 onward is deleted, giving "12.34". With digits 0, "5.3" becomes "5.".
     */
    override fun afterTextChanged(s: Editable) {
        val point = s.indexOf('.')
        if (type == Type.decimal && point >= 0 && s.length - point - 1 > digits) {
            s.delete(point + 1 + digits, s.length)
        }
    }
}
