package com.quanorio.base_component.arouter.service.push

import android.content.Context

import com.quanorio.base_component.arouter.service.ARouterService

/**
 * @ClassName PushService
 * @Description 推送模块-对外提供的服务
 */
interface PushService : ARouterService {

    /**
     * 获取阿里 DeviceToken
     *
     * @param context Context
     * @return 阿里 DeviceToken
     */
    fun getALiDeviceToken(context: Context): String?

    /**
     * 保存阿里 DeviceToken
     *
     */
    fun setALiDeviceToken(context: Context ,deviceToken: String)

    /**
     * 清除阿里 DeviceToken 缓存
     * @param context Context
     *
     */
    fun clearALiDeviceToken(context: Context)
}
