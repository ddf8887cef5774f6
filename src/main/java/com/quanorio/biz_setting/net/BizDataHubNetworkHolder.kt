/*
 * Lazily creates one shared BizDataHubNetwork on the application context; the synchronized getter
 * stops concurrent first calls from building two.
 */
package com.quanorio.biz_setting.net

import com.quanorio.base_component.app.BaseComponentApp

object BizDataHubNetworkHolder {

    private var instance: BizDataHubNetwork? = null

    @Synchronized
    fun getBizDataHubNetwork():BizDataHubNetwork {
        if (instance == null){
            instance = BizDataHubNetwork(BaseComponentApp.app.applicationContext)
        }
        return instance!!
    }
}
