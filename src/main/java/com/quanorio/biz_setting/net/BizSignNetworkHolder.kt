/*
 * Lazily creates one shared BizSignNetwork, a client from the biz_sign module, on the application
 * context; the getter is synchronized, so concurrent first calls build only one.
 */
package com.quanorio.biz_setting.net

import com.quanorio.base_component.app.BaseComponentApp
import com.quanorio.biz_sign.net.BizSignNetwork

object BizSignNetworkHolder {

    private var instance: BizSignNetwork? = null

    @Synchronized
    fun getBizSignNetwork():BizSignNetwork {
        if (instance == null){
            instance = BizSignNetwork(BaseComponentApp.app.applicationContext)
        }
        return instance!!
    }
}
