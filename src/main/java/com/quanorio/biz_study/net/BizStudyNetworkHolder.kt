/*
 * Lazily creates one shared BizStudyNetwork with the application context; @Synchronized stops
 * concurrent first calls from making two.
 */
package com.quanorio.biz_study.net

import com.quanorio.base_component.app.BaseComponentApp

object BizStudyNetworkHolder {

    private var network: BizStudyNetwork? = null

    @Synchronized
    fun getNetwork(): BizStudyNetwork {
        if (network == null) {
            network = BizStudyNetwork(BaseComponentApp.app.applicationContext)
        }
        return network!!
    }
}
