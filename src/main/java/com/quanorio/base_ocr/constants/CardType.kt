/*
 * Integer codes for ID card sides: FRONT is 1, BACK is 2.
 */
package com.quanorio.base_ocr.constants

object CardType {
    //身份证面类型
    object CardSide {
        // 正面
        // 反面
        const val FRONT = 1
        const val BACK = 2
    }
}
