/*
 * Holds one lazily created instance each of BizChatNetwork and BizChatUmsNetwork, both built with
 * the application context.
 */
package com.quanorio.biz_chat.net

import com.quanorio.base_component.app.BaseComponentApp

object BizChatNetProvider {
    private var bizChatNetworkInstance: BizChatNetwork? = null
    private var umsNetworkInstance: BizChatUmsNetwork? = null

    /**
     * The getter is synchronized, so two threads reading it on first use cannot build two clients;
     * later reads return the cached instance.
     */
    @get:Synchronized
    val bizChatNetwork: BizChatNetwork
        get() {
            if (bizChatNetworkInstance == null) {
                bizChatNetworkInstance =
                    BizChatNetwork(BaseComponentApp.app.applicationContext)
            }
            return bizChatNetworkInstance!!
        }

    @get:Synchronized
    val umsNetwork: BizChatUmsNetwork
        get() {
            if (umsNetworkInstance == null) {
                umsNetworkInstance =
                    BizChatUmsNetwork(BaseComponentApp.app.applicationContext)
            }
            return umsNetworkInstance!!
        }
}
