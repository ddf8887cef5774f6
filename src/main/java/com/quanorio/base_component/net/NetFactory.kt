/*
 * Keeps one lazily built Network per process, created from the Application given to initialize,
 * which must run before network() or it throws. It also holds serverTime, which
 * ResponseInterceptor overwrites from each response.
 */
package com.quanorio.base_component.net

import android.app.Application
import android.content.Context
import com.quanorio.base_component.net.net_default.Network

object NetFactory {
    private var application: Application? = null
    private var network: Network? = null
    /**
     * 服务器返回的时间
     */
    var serverTime = 0L
    fun initialize(app: Application) {
        this.application = app
    }

    @Synchronized
    fun network(): Network {
        if (application == null) {
            throw IllegalArgumentException("请先初始化NetFactory")
        }
        if (network == null) {
            network = Network(application?.applicationContext!!)
        }
        return network!!
    }
}
