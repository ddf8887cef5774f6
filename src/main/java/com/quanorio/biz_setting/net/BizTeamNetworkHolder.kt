/*
 * Lazily creates one shared BizTeamNetwork on the application context; the synchronized getter
 * stops concurrent first calls from building two.
 */
package com.quanorio.biz_setting.net

import com.quanorio.base_component.app.BaseComponentApp

object BizTeamNetworkHolder {

    private var instance: BizTeamNetwork? = null

    @Synchronized
    fun getBizTeamNetwork():BizTeamNetwork {
        if (instance == null){
            instance = BizTeamNetwork(BaseComponentApp.app.applicationContext)
        }
        return instance!!
    }
}
