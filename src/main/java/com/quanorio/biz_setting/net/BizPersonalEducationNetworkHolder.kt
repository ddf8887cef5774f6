/*
 * Lazily creates one shared BizPersonalEducationNetwork on the application context and returns it
 * on every later call; @Synchronized keeps concurrent first calls from creating two.
 */
package com.quanorio.biz_setting.net

import com.quanorio.base_component.app.BaseComponentApp

object BizPersonalEducationNetworkHolder {

    private var instance: BizPersonalEducationNetwork? = null

    @Synchronized
    fun getBizPersonalEducationNetwork():BizPersonalEducationNetwork {
        if (instance == null){
            instance = BizPersonalEducationNetwork(BaseComponentApp.app.applicationContext)
        }
        return instance!!
    }
}
