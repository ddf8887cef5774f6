package com.quanorio.base_component.arouter.service.hide

import com.quanorio.base_component.arouter.service.ARouterService
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.bean.bean.hide.config.Config

/**
 * @ClassName HideService
 * @Description 隐藏模块-对外提供的服务
 */
interface HideService : ARouterService {

    /**
     * 获取 app 配置相关信息
     */
    fun getAppConfig(): AppConfig?

    /**
     * 设置 app 配置相关信息
     */
    fun setAppConfig(appConfig: AppConfig?)

    /**
     * 获取本地 app 配置信息列表
     */
    fun getAppConfigLocalList(): MutableList<AppConfig>?

    /**
     * 保存本地 app 配置信息列表
     */
    fun setAppConfigLocalList(appConfigList: MutableList<AppConfig>?)

    /**
     * 更新隐藏模块相关配置
     */
    fun updateConfig(response: Config?)
}
