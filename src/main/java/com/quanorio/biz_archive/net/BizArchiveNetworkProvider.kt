/*
 * Lazily builds one shared BizArchiveNetwork on the application context; @Synchronized stops
 * concurrent first calls from creating two instances.
 */
package com.quanorio.biz_archive.net

import com.quanorio.base_component.app.BaseComponentApp

object BizArchiveNetworkProvider {

    private var instance: BizArchiveNetwork? = null

    @Synchronized
    fun getNetwork(): BizArchiveNetwork {
        if (instance == null) {
            instance = BizArchiveNetwork(BaseComponentApp.app.applicationContext)
        }
        return instance!!
    }
}
