/*
 * Lazily creates and caches one BizNoticeNetwork and one BizNoticeUmsNetwork, both built on the
 * application context.
 */
package com.quanorio.biz_notice.net

import com.quanorio.base_component.app.BaseComponentApp

object NetworkProvider {
    private var network: BizNoticeNetwork? = null

    @Synchronized
    fun getNetwork(): BizNoticeNetwork {
        if (network == null) {
            network = BizNoticeNetwork(BaseComponentApp.app.applicationContext)
        }
        return network!!
    }

    private var umsNetwork: BizNoticeUmsNetwork? = null

    @Synchronized
    fun getUmsNetwork(): BizNoticeUmsNetwork {
        if (umsNetwork == null) {
            umsNetwork = BizNoticeUmsNetwork(BaseComponentApp.app.applicationContext)
        }
        return umsNetwork!!
    }
}
