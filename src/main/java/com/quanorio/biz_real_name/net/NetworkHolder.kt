/*
 * Lazily creates one BizRealNameNetwork on the application context and returns that same instance
 * on later calls.
 */
package com.quanorio.biz_real_name.net

import com.quanorio.base_component.app.BaseComponentApp

object NetworkHolder {
    private var network: BizRealNameNetwork? = null

    @Synchronized
    fun getNetwork(): BizRealNameNetwork {
        if (network == null) {
            network = BizRealNameNetwork(BaseComponentApp.app.applicationContext)
        }
        return network!!
    }
}
