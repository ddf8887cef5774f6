/*
 * Keeps one lazily created instance of each network class for the whole app, built on the
 * application context.
 */
package com.quanorio.biz_business_registration.net

import com.quanorio.base_component.app.BaseComponentApp

object NetworkHolder {
    private var bizNetwork: BizBusinessRegistrationNetwork? = null
    /**
     * Synchronized on the holder object, so two threads calling at once cannot build two
     * instances; both getters share that one lock.
     */
    @Synchronized
    fun getBizNetwork(): BizBusinessRegistrationNetwork {
        if (bizNetwork == null) {
            bizNetwork = BizBusinessRegistrationNetwork(BaseComponentApp.app.applicationContext)
        }
        return bizNetwork!!
    }

    private var umsNetwork: BizBusinessRegistrationUmsNetwork? = null

    @Synchronized
    fun getUmsNetwork(): BizBusinessRegistrationUmsNetwork {
        if (umsNetwork == null) {
            umsNetwork = BizBusinessRegistrationUmsNetwork(BaseComponentApp.app.applicationContext)
        }
        return umsNetwork!!
    }
}
