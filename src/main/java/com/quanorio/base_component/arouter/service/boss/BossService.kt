package com.quanorio.base_component.arouter.service.boss

import com.quanorio.base_component.arouter.service.ARouterService
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.bean.bean.login.LoginModel

/**
 * @ClassName BossService
 */

interface BossService : ARouterService {
    /**
     * 退出app
     */
    fun exitApplication()

    /**
     * 退出loginActivity
     */
    fun exitLoginActivity()

    /**
     * 预加载
     */
    fun preLoad(compassPreloadUrl: String)

    /**
     * 登录成功后的处理
     */
    fun onLoginSuccess(response: LoginModel)

    /**
     * 隐藏模块app config 配置修改完后处理相关Boss操作
     */
    fun onAppConfigChanged(response: AppConfig?)
}
