/*
 * Holds MQTT connection settings read by Gson, mapping snake_case JSON keys such as user_name and
 * secret_key onto camelCase properties.
 */
package com.quanorio.base_component.bean.bean.hide.config

import com.google.gson.annotations.SerializedName

/**
 * port is a nullable Int, so it stays null, not zero, when the key is absent.
 */
data class ConfigMQTT(
    @SerializedName("clientid")
    var clientid: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("port")
    var port: Int? = null,
    @SerializedName("secret_key")
    var secretKey: String? = null,
    @SerializedName("server")
    var server: String? = null,
    @SerializedName("user_name")
    var userName: String? = null,
)
