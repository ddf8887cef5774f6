/*
 * Holds the Application passed to setApplication and builds OwnerNetwork or UmsNetwork from its
 * applicationContext. Either getter throws IllegalArgumentException if setApplication has not run
 * yet.
 */
package com.quanorio.base_component_owner.net

import android.app.Application
import com.quanorio.base_component_owner.net.net_owner.OwnerNetwork
import com.quanorio.base_component_owner.net.net_ums.UmsNetwork

object NetFactory2 {
    private var application: Application? = null

    private var ownerNetwork: OwnerNetwork? = null
    private var umsNetwork: UmsNetwork? = null

    /**
     * Must be called before either getter; BossApplicationLike does this in onCreate.
     */
    fun setApplication(app: Application) {
        application = app
    }

    fun getOwnerNetwork(): OwnerNetwork {
        val application = application ?: throw IllegalArgumentException("请先初始化 BossNetFactory")
        return ownerNetwork ?: OwnerNetwork(application.applicationContext!!)
    }

    fun getUmsNetwork(): UmsNetwork {
        val application = application ?: throw IllegalArgumentException("请先初始化 BossNetFactory")
        return umsNetwork ?: UmsNetwork(application.applicationContext!!)
    }
}
