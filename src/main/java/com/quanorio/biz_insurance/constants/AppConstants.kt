/*
 * Groups shared constants: two web page addresses and a storage key string.
 */
package com.quanorio.biz_insurance.constants

/**
 * 应用常量
 */
object AppConstants {

    /**
     * URL配置
     */
    object Urls {
        const val MEETING_URL = "https://admin.example:9030/meeting/#/Insurance"
        const val INSURANCE_URL = "https://apps.example/insurance/#/Insurance"
    }

    /**
     * Storage 存储Key
     */
    object StorageKeys {
        const val AUTHORIZATION_CACHE_KEY = "insurance_authorization"
    }
}
