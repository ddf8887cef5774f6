/*
 * Gson fills this from JSON, nesting the ConfigH5, ConfigMQTT, ConfigUMS and ConfigPushu sections
 * beside two plain string settings.
 */
package com.quanorio.base_component.bean.bean.hide.config

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so any key absent from the JSON stays null.
 */
data class Config(
    @SerializedName("h5")
    var configH5: ConfigH5? = null,
    @SerializedName("mqtt")
    var configMQTT: ConfigMQTT? = null,
    @SerializedName("ums")
    var configUMS: ConfigUMS? = null,
    @SerializedName("pushu")
    var configPushu: ConfigPushu? = null,
    @SerializedName("compass_preload_url")
    var compassPreloadUrl: String? = null,
    @SerializedName("aliyun_sim_login_secret")
    var aliyunLoginSecret: String? = null,
)
