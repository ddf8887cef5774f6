/*
 * Lazily builds one BizWalletNetwork on the application context and reuses it.
 */
package com.quanorio.biz_wallet.net

import com.quanorio.base_component.app.BaseComponentApp

object BizWalletNetworkHolder {
    private var cachedNetwork: BizWalletNetwork? = null

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    @Synchronized
    fun getNetwork(): BizWalletNetwork {
        if (cachedNetwork == null) {
            cachedNetwork = BizWalletNetwork(BaseComponentApp.app.applicationContext)
        }
        return cachedNetwork!!
    }
}
