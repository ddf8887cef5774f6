/*
 * Holds one environment's settings, such as service addresses and platform keys, with each field
 * mapped from a snake_case JSON key through Gson's @SerializedName; the two fields without that
 * annotation match a key spelled exactly like the property. The hand-written equals and hashCode
 * replace the data-class versions and look only at BASE_URL. Two configs with the same address
 * therefore count as duplicates in sets, maps and list lookups, whatever their selection flag or
 * keys hold.
 */
package com.quanorio.base_component.bean.bean.hide

import com.google.gson.annotations.SerializedName

/**
 * 环境配置返回实体类
 *
 *               CONFIG_NAME：环境名称
 *               BASE_URL：后台接口地址
 *               UM_APP_KEY：友盟统计key
 *               WECHAT_APP_ID：微信appID
 *               MEETING_BASE_URL：视频会议API基地址
 *               SIGN_BASE_URL: 电子签名H5地址
 *               LINKEDME_KEY: 唤醒Key
 *               OPPO_APP_KEY:oppo推送用到的key
 *               OPPO_SECRET_KEY:oppo推送消息的master_secret
 *               XIAOMI_APP_ID：小米推送
 *               XIAOMI_APP_KEY:小米推送
 *               AGREEMENT_URL：服务协议地址
 *               PRIVACY_POLICY_URL：隐私政策地址
 *
 * 相等性与哈希值只依据 BASE_URL。
 */
data class AppConfig(
        var isSelected: Boolean? = false,

        @SerializedName("config_name")
        var CONFIG_NAME: String? = null,
        @SerializedName("property_type")
        var PROPERTY_TYPE: String? = null,
        @SerializedName("base_url")
        var BASE_URL: String? = null,//----------------------接口地址
        @SerializedName("access_key")
        var ACCESS_KEY: String? = null,
        @SerializedName("secret_key")
        var SECRET_KEY: String? = null,
        @SerializedName("app_id")
        var APP_ID: String? = null,


        @SerializedName("ums_base_url")
        var UMS_BASE_URL: String? = null,
        @SerializedName("mqtt_url")
        var MQTT_URL: String? = null,
        @SerializedName("mqtt_client_id")
        var MQTT_CLIENT_ID: String? = null,
        @SerializedName("mqtt_username")
        var MQTT_USERNAME: String? = null,
        @SerializedName("mqtt_password")
        var MQTT_PASSWORD: String? = null,
        @SerializedName("mqtt_secret_key")
        var MQTT_SECRET_KEY: String? = null,
        @SerializedName("um_app_key")//-------------友盟统计
        var UM_APP_KEY: String? = null,
        @SerializedName("um_secret_key")
        var UM_SECRET_KEY: String? = null,
        @SerializedName("wechat_app_id")//----------微信appid
        var WECHAT_APP_ID: String? = null,
        @SerializedName("wechat_app_secret")
        var WECHAT_APP_SECRET: String? = null,

        @SerializedName("meeting_base_url")//-------视频会议地址
        var MEETING_BASE_URL: String? = null,

        @SerializedName("sign_base_url")//-------电子签名地址
        var SIGN_BASE_URL: String? = null,

        @SerializedName("linkedme_key")//----------- 唤醒Key
        var LINKEDME_KEY: String? = null,

        @SerializedName("oppo_app_key")//-----------oppo推送用到的key
        var OPPO_APP_KEY: String? = null,
        @SerializedName("oppo_secret_key")//--------oppo推送消息的master_secret
        var OPPO_SECRET_KEY: String? = null,

        @SerializedName("xiaomi_app_id")
        var XIAOMI_APP_ID: String? = null,//--------------xiaomi_app_id
        @SerializedName("xiaomi_app_key")
        var XIAOMI_APP_KEY: String? = null,

        @SerializedName("license_file_name")
        var LICENSE_FILE_NAME: String? = null,
        @SerializedName("license_id")
        var LICENSE_ID: String? = null,

        @SerializedName("agreement_url")
        var AGREEMENT_URL: String? = null,
        @SerializedName("privacy_policy_url")
        var PRIVACY_POLICY_URL: String? = null,

        var ALI_YUN_LOGIN_SECRET: String? = null,
        var COMPASS_PRELOAD_URL: String? = null,   //H5离线包加载地址
        @SerializedName("ocr_base_url")
        var OCR_BASE_URL: String? = null   //身份证识别接口地址 (a setting: Baidu's host when unset)

) {
    override fun equals(other: Any?): Boolean {
        // Same instance: equal without comparing fields.
        if (this === other) return true
        // A null argument gives a null class, and any other class differs, so both return false
        // here.
        if (javaClass != other?.javaClass) return false

        // Smart-casts other so its BASE_URL can be read.
        other as AppConfig

        // Only the address is compared, so two configs that both have a null BASE_URL are equal
        // even if every other field differs.
        if (BASE_URL != other.BASE_URL) return false

        return true
    }

    // Keeps hashCode consistent with equals: configs with equal BASE_URL values hash alike.
    // Because BASE_URL is a var, changing it on a config already stored in a hashed collection
    // leaves that entry under its old hash.
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a config with no
        // BASE_URL hashes to 0.
        return BASE_URL.hashCode()
    }

}
