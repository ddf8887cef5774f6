package com.quanorio.tracker.service

/**
 * trackService所需配置
 * @property serviceHost String?            // 上报地址
 * @property serviceAccessKey String?       // serviceAccessKey
 * @property serviceSecretKey String?       // serviceSecretKey
 */
data class TrackerServiceConfig(
        var serviceHost: String? = null,
        var serviceAccessKey: String? = null,
        var serviceSecretKey: String? = null
)
