/*
 * Holds the two string settings read from a login configuration reply by Gson; either stays null
 * when its JSON key is missing.
 */
package com.quanorio.base_component.bean.bean.login

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

data class LoginConfigModel(
    // 阿里云号码认证服务密钥
    @SerializedName("aliyun_sim_login_secret")
    var aliyunLoginSecret: String? = null,
    // 指南针预加载链接地址
    @SerializedName("knight_compass_loading")
    var compassPreloadUrl: String? = null
) : HttpError()
