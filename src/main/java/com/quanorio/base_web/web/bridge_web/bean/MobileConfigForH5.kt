/*
 * Serializable holder of nullable settings for an H5 page: account credentials and token, two API
 * addresses, colour, type, display flags and a URL; every field starts null until it is set.
 */
package com.quanorio.base_web.web.bridge_web.bean

import java.io.Serializable

class MobileConfigForH5 : Serializable {
    /**
     * 业务用户ID
     */
    var AccountId: String? = null
    var AccessKey: String? = null
    var SecretKey: String? = null
    var AccessToken: String? = null

    var ApiV1: String? = null
    var ApiV2: String? = null
    var color: String? = null
    var type: String? = null

    var isFullScreen: Boolean? = null
    var isHide: Boolean? = null
    var isRoundedCorner: Boolean? = null
    var url: String? = null
}
