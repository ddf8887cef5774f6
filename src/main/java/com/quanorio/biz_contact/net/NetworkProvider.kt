/*
 * Process-wide holder that lazily creates one instance of each network client on first request.
 * Every later call returns that same instance.
 */
package com.quanorio.biz_contact.net

import com.quanorio.base_component.app.BaseComponentApp

/**
 * 创建网络请求服务
 */
object NetworkProvider {

    private var bizContactNetwork: BizContactNetwork? = null
    private var bizContactUmsNetwork: BizContactUmsNetwork? = null

    /**
     * Synchronized so that two threads calling first at the same time cannot create two clients.
     * The application context keeps the cached client from holding an activity.
     */
    @Synchronized
    fun getBizContactNetwork(): BizContactNetwork {
        if (bizContactNetwork == null) {
            bizContactNetwork = BizContactNetwork(BaseComponentApp.app.applicationContext)
        }
        return bizContactNetwork!!
    }

    @Synchronized
    fun getBizContactUmsNetwork(): BizContactUmsNetwork {
        if (bizContactUmsNetwork == null) {
            bizContactUmsNetwork = BizContactUmsNetwork(BaseComponentApp.app.applicationContext)
        }
        return bizContactUmsNetwork!!
    }


}
