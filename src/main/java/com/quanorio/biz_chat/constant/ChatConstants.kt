/*
 * Groups numeric constants by use. DatabaseHelper stores SendStates values as a message's loading
 * state: 100 once the server copy is saved, -100 on failure, and 0 when marked pending.
 */
package com.quanorio.biz_chat.constant

object ChatConstants {
    object LimitValues {
        const val VALUE_10 = 10
    }

    object MessageStates {
        const val VALUE_10 = 10
        const val VALUE_20 = 20
        const val VALUE_30 = 30
        const val VALUE_40 = 40
        const val VALUE_50 = 50
        const val VALUE_60 = 60
        const val VALUE_70 = 70
    }

    object SendStates {
        const val VALUE_0 = 0
        const val VALUE_100 = 100
        const val VALUE_MINUS_100 = -100
    }
}
