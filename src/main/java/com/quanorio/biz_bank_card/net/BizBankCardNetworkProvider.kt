/*
 * Lazily creates one shared BizBankCardNetwork from the application context; getNetwork is
 * synchronized so concurrent first calls build only one instance.
 */
package com.quanorio.biz_bank_card.net

import com.quanorio.base_component.app.BaseComponentApp

object BizBankCardNetworkProvider {
    private var network: BizBankCardNetwork? = null

    @Synchronized
    fun getNetwork(): BizBankCardNetwork {
        val temp = network
        if (temp != null) return temp
        network = BizBankCardNetwork(BaseComponentApp.app.applicationContext)
        return network!!
    }
}
