/*
 * Holds named numeric length limits for the bank card module.
 */
package com.quanorio.biz_bank_card.constant

object BankCardConstants {

    object Limits {
        const val SHORT_LIMIT = 10
        const val LONG_LIMIT = 20
    }

}
