/*
 * Holds page-level constants, two integer codes and the registration page address, duplicating
 * values also kept in AppConstants.
 */
package com.quanorio.biz_business_registration.b

object PageConstants {

    object CodeConstants {
        const val CODE_10 = 10
        const val CODE_20 = 20
    }

    /**
     * 注册流程的地址
     */
    object PageUrls {
        const val URL = "https://boss.company.example/static/business.html"
    }
}
