/*
 * Lazily creates a single BizChangeMobileNetwork from the application context on the first
 * getNetwork call. @Synchronized keeps two threads calling at once from each building one.
 */
package com.quanorio.biz_change_mobile.net

import com.quanorio.base_component.app.BaseComponentApp

object BizChangeMobileNetProvider {

    private var network: BizChangeMobileNetwork? = null

    @Synchronized
    fun getNetwork(): BizChangeMobileNetwork{
        if (network == null) {
            network = BizChangeMobileNetwork(BaseComponentApp.app.applicationContext)
        }
        return network!!
    }
}
