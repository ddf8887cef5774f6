/*
 * Shared constants for the OCR module. They cover the API base URL, a log tag matching the one
 * BaseOcrApp logs with, state, mode and HTTP status codes, shot layouts, and ID card dimensions.
 * The margins are documented in millimetres.
 */
package com.quanorio.base_ocr.ui

class Config2 {
    object Urls {
        const val BASE_URL = "https://aip.baidubce.com/"
    }

    companion object {
        const val LOG_TAG = "Ocr"
        const val STATE_IDLE = 0
        const val STATE_ACTIVE = 1
        const val CODE_102 = 102
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
        const val MODE_FOUR = 4
        const val MODE_FIVE = 5

        const val CODE_BAD_REQUEST = 400
        const val CODE_SERVER_ERROR = 500

        const val ADULT_AGE = 18


        const val ID_CARD_HAND_NAME = "IDCardHand"

        /**
         * Per the comments, types 1 and 2 are hand-held shots and 3 and 4 have no hand; odd values
         * hold the card vertically, even values horizontally.
         */
        const val SHOT_TYPE_1 = 1  //手持身份证拍摄页 单证竖放
        const val SHOT_TYPE_2 = 2  //手持身份证拍摄页  单证横放
        const val SHOT_TYPE_3 = 3  //拍摄页无手模式   单证竖放
        const val SHOT_TYPE_4 = 4  //拍摄页无手模式   单证横放

        /**
         * Long side of the card in millimetres; MARGIN_SMALL and MARGIN_LARGE are in the same
         * unit.
         */
        const val CARD_WIDTH_MM = 85.6f //身份证的长(mm)，
        const val CARD_THICKNESS = 3.18f
        /**
         * 两侧留出的边距(mm)
         */
        const val MARGIN_SMALL = 7f
        /**
         * 两侧留出的边距(mm)
         */
        const val MARGIN_LARGE = 17f
        /**
         * 边距在X方向的偏移的距离
         */
        const val OFFSET_X =  0f
        /**
         * 边距在y方向的偏移的距离
         */
        const val OFFSET_Y =  0f

    }
}
