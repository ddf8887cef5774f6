/*
 * Lazily creates one shared BizSettingNetwork on the application context; the synchronized getter
 * stops concurrent first calls from building two.
 */
package com.quanorio.biz_setting.net

import com.quanorio.base_component.app.BaseComponentApp

object BizSettingNetworkHolder {

    private var instance: BizSettingNetwork? = null

    @Synchronized
    fun getBizSettingNetwork():BizSettingNetwork {
        if (instance == null){
            instance = BizSettingNetwork(BaseComponentApp.app.applicationContext)
        }
        return instance!!
    }
}
